package com.elriro.discover.feed.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elriro.R
import com.elriro.discover.search.description.ui.SearchDescFragment
import com.elriro.feed.domain.repository.DiscoveryFeedRepository
import com.elriro.navigator.collection.CollectionNavigator
import com.elriro.navigator.collection.CollectionPageScreenData
import com.elriro.uiKit.common.rootFragment
import com.elriro.uiKit.common.showMessageWithAction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The discover tab: a search by description and the list of collections; a collection opens its
 * page, a search its results.
 */
@AndroidEntryPoint(Fragment::class)
class DiscoveryFeedFragment : Hilt_DiscoveryFeedFragment() {

    @Inject
    lateinit var discoveryFeedRepository: DiscoveryFeedRepository

    @Inject
    lateinit var collectionNavigator: CollectionNavigator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_discovery_feed, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<EditText>(R.id.editTextSearch).setOnEditorActionListener { field, actionId, _ ->
            val query = field.text.toString().trim()
            if (actionId != EditorInfo.IME_ACTION_SEARCH || query.isEmpty()) return@setOnEditorActionListener false
            rootFragment.findNavController()
                .navigate(R.id.searchDescFragment, bundleOf(SearchDescFragment.QUERY to query))
            true
        }
        view.findViewById<RecyclerView>(R.id.recyclerViewCollections).layoutManager = LinearLayoutManager(context)
        loadCollections(view.findViewById(R.id.recyclerViewCollections))
    }

    private fun loadCollections(list: RecyclerView) {
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching { discoveryFeedRepository.getCollections() }
                .onSuccess { list.adapter = CollectionsAdapter(it) }
                .onFailure {
                    showMessageWithAction(getString(R.string.error), getString(R.string.button_repeat)) {
                        loadCollections(list)
                    }
                }
        }
    }

    private inner class CollectionsAdapter(
        private val collections: List<CollectionPageScreenData>
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.recycler_item_discovery_collection, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val collection = collections[position]
            (holder.itemView as TextView).text =
                if (collection.isLive) getString(R.string.discover_live_collection, collection.title) else collection.title
            holder.itemView.setOnClickListener {
                collectionNavigator.toCollectionPageFragment(this@DiscoveryFeedFragment, collection)
            }
        }

        override fun getItemCount() = collections.size
    }
}

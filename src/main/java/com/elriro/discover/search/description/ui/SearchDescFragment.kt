/*
 * Shows the search results grid and reacts to paging states reported by its base class. On view
 * creation it collects the view model's paged videos with collectLatest in the view's lifecycle
 * scope, handing each new PagingData to the base class's collector. The hooks below toggle the
 * progress bar and the empty message. A tap opens the search player with the loaded items, the
 * last paging params and the tapped position.
 */
package com.elriro.discover.search.description.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elriro.collection_page.ui.page.CollectionPageAdapter
import com.elriro.component.video.content.ui.paging.adapter.page.recycler.BaseVideoPageAdapter
import com.elriro.discover.search.R
import com.elriro.discover.search.databinding.FragmentSearchDescBinding
import com.elriro.discover.search.hashtag.ui.BaseCollectionPageFragment
import com.elriro.navigator.collection.CollectionNavigator
import com.elriro.uiKit.common.showMessageWithAction
import com.elriro.video.data_provider.VideoScreenData
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/** The results of a search by description, in a grid; a tile opens the player on that video. */
@AndroidEntryPoint(BaseCollectionPageFragment::class)
class SearchDescFragment : Hilt_SearchDescFragment<FragmentSearchDescBinding>() {

    @Inject
    lateinit var collectionNavigator: CollectionNavigator

    private val viewModel: SearchDescViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch { viewModel.videos.collectLatest(videosCollector()) }
    }

    override fun onCreateLayoutManager(): RecyclerView.LayoutManager = GridLayoutManager(context, 3)

    override fun onCreateAdapter(): BaseVideoPageAdapter = CollectionPageAdapter { _, position ->
        viewModel.lastVideoParams?.let {
            collectionNavigator.toSearchDescVideoFragment(this, VideoScreenData.SearchByDesc(videoItems, it, position))
        }
    }

    override fun onInitRecyclerView(): RecyclerView = binding.recyclerView

    override fun onLoading() {
        binding.progressIndicator.isVisible = true
        // A new load hides the empty message left by an earlier empty result.
        binding.includeSearchError.root.isVisible = false
    }

    override fun onError(retry: () -> Unit) {
        // The retry the base class passes is run as given when the user taps the action.
        showMessageWithAction(getString(R.string.error), getString(R.string.button_repeat)) { retry() }
    }

    override fun onEmpty() {
        binding.includeSearchError.root.isVisible = true
    }

    override fun notLoading() {
        binding.progressIndicator.isVisible = false
    }

    companion object {
        /**
         * Argument key for the query; SearchDescViewModel reads it from its saved state, so both
         * sides must use this constant.
         */
        const val QUERY = "fragmentSearchQuery"
    }
}

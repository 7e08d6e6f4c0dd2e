package com.elriro.discover.search.hashtag.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.component.video.content.ui.paging.adapter.page.recycler.BaseVideoPageAdapter
import com.prinotra.vottak.ui.kit.fragment.base.BaseFragment
import kotlinx.coroutines.launch

/**
 * A paged grid of videos: the subclass gives the list, its layout and adapter; the load states of
 * the adapter come back as [onLoading], [onError], [notLoading] and, for a list with no items,
 * [onEmpty].
 */
abstract class BaseCollectionPageFragment<VB : ViewBinding> : BaseFragment<VB>() {

    private var adapter: BaseVideoPageAdapter? = null

    /** The items loaded so far. */
    val videoItems: List<VideoItem> get() = adapter?.snapshot()?.items.orEmpty()

    abstract fun onCreateLayoutManager(): RecyclerView.LayoutManager

    abstract fun onCreateAdapter(): BaseVideoPageAdapter

    abstract fun onInitRecyclerView(): RecyclerView

    abstract fun onLoading()

    abstract fun onError(retry: () -> Unit)

    abstract fun onEmpty()

    abstract fun notLoading()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pageAdapter = onCreateAdapter()
        adapter = pageAdapter
        onInitRecyclerView().apply {
            layoutManager = onCreateLayoutManager()
            adapter = pageAdapter
        }
        viewLifecycleOwner.lifecycleScope.launch {
            pageAdapter.loadStateFlow.collect { states ->
                when (states.refresh) {
                    is LoadState.Loading -> onLoading()
                    is LoadState.Error -> onError { pageAdapter.retry() }
                    is LoadState.NotLoading -> {
                        notLoading()
                        if (states.append.endOfPaginationReached && pageAdapter.itemCount == 0) onEmpty()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    suspend fun collectPagingData(pagingData: PagingData<VideoItem>) {
        adapter?.submitData(pagingData)
    }

    fun videosCollector(): suspend (PagingData<VideoItem>) -> Unit = { collectPagingData(it) }
}

/*
 * Pages description search results for the query in the screen's arguments, cached in the
 * ViewModel's scope so the grid keeps loaded pages across configuration changes. Each time the
 * pager needs a source, it takes a new one from the provider, seeds it with the first params and
 * records it, so lastVideoParams reflects the newest source.
 */
package com.elriro.discover.search.description.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import com.elriro.component.video.content.domain.params.VideoParams
import com.elriro.component.video.content.ui.paging.adapter.page.VideoPagingSource
import com.elriro.core.paging.models.PagingParams
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Provider

/** The videos whose description matches the screen's query, 20 a page. */
@HiltViewModel
class SearchDescViewModel @Inject constructor(
    private val videoPagingSourceProvider: Provider<VideoPagingSource>,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    // The source the pager made last: each refresh takes a new one, as paging requires.
    private var videoPagingSource: VideoPagingSource? = null

    private val param = VideoParams.Description(
        savedStateHandle.get<String>(SearchDescFragment.QUERY).orEmpty(),
        PagingParams.Manually(recordsPerPage = PAGE_SIZE)
    )

    val videos = Pager(
        config = PagingConfig(pageSize = PAGE_SIZE),
        initialKey = param,
        pagingSourceFactory = {
            videoPagingSourceProvider.get().also { it.firstVideoParam = param; videoPagingSource = it }
        }
    ).flow.cachedIn(viewModelScope)

    val lastVideoParams: VideoParams? get() = videoPagingSource?.lastVideoParam

    private companion object {
        const val PAGE_SIZE = 20
    }
}

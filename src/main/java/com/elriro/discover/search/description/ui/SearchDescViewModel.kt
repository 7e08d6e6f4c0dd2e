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

/** The videos whose description matches the screen's query, 20 a page. */
@HiltViewModel
class SearchDescViewModel @Inject constructor(
    private val videoPagingSource: VideoPagingSource,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    val videos = Pager(
        config = PagingConfig(pageSize = PAGE_SIZE),
        initialKey = VideoParams.Description(
            savedStateHandle.get<String>(SearchDescFragment.QUERY).orEmpty(),
            PagingParams.Manually(recordsPerPage = PAGE_SIZE)
        ),
        pagingSourceFactory = { videoPagingSource }
    ).flow.cachedIn(viewModelScope)

    val lastVideoParams: VideoParams? get() = videoPagingSource.lastVideoParam

    private companion object {
        const val PAGE_SIZE = 20
    }
}

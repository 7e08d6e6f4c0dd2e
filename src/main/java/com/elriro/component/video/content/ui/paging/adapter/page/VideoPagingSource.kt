package com.elriro.component.video.content.ui.paging.adapter.page

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.elriro.component.video.content.domain.VideoRepository
import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.component.video.content.domain.params.VideoParams
import com.elriro.component.video.content.domain.params.state.VideoLoadResult
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * Pages a feed's videos through [VideoRepository]: each key is the request of one page, the next
 * key comes from the paging of the answer. [lastVideoParam] is the request of the last page loaded.
 */
class VideoPagingSource @Inject constructor(
    private val videoRepository: VideoRepository
) : PagingSource<VideoParams, VideoItem>() {

    var lastVideoParam: VideoParams? = null
        private set

    /** The request of the first page, where a refresh starts again; the pager's owner sets it. */
    var firstVideoParam: VideoParams? = null

    override suspend fun load(params: LoadParams<VideoParams>): LoadResult<VideoParams, VideoItem> {
        val key = params.key ?: return LoadResult.Page(emptyList(), null, null)
        return when (val result = videoRepository.requestVideo(key).first()) {
            is VideoLoadResult.Error -> LoadResult.Error(result.error)
            is VideoLoadResult.Success -> {
                lastVideoParam = key
                val end = result.result.isEmpty() || result.paginationParams.isEndOfPagination()
                LoadResult.Page(result.result, null, if (end) null else key.getNextPagingParam(result.paginationParams))
            }
        }
    }

    override fun getRefreshKey(state: PagingState<VideoParams, VideoItem>): VideoParams? = firstVideoParam
}

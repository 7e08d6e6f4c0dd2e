package com.elriro.discover.search.hashtag.page.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.component.video.content.domain.params.VideoParams
import com.elriro.component.video.content.ui.paging.adapter.page.VideoPagingSource
import com.elriro.discover.search.hashtag.page.domain.HashTagPageManager
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.flow.Flow

/** Pages a hashtag's videos as the params ask (their page size). */
class HashTagPageManagerImpl @Inject constructor(
    private val videoPagingSourceProvider: Provider<VideoPagingSource>
) : HashTagPageManager {

    // The source the pager made last: each load or refresh takes a new one, as paging requires.
    private var videoPagingSource: VideoPagingSource? = null

    override val lastVideoParam: VideoParams? get() = videoPagingSource?.lastVideoParam

    override fun loadHashTagPageVideos(param: VideoParams.HashTag): Flow<PagingData<VideoItem>> = Pager(
        config = PagingConfig(pageSize = param.pagination.recordsPerPage),
        initialKey = param,
        pagingSourceFactory = {
            videoPagingSourceProvider.get().also { it.firstVideoParam = param; videoPagingSource = it }
        }
    ).flow
}

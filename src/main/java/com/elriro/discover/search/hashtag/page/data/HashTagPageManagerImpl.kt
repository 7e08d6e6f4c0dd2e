package com.elriro.discover.search.hashtag.page.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.component.video.content.domain.params.VideoParams
import com.elriro.component.video.content.ui.paging.adapter.page.VideoPagingSource
import com.elriro.discover.search.hashtag.page.domain.HashTagPageManager
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/** Pages a hashtag's videos as the params ask (their page size). */
class HashTagPageManagerImpl @Inject constructor(
    private val videoPagingSource: VideoPagingSource
) : HashTagPageManager {

    override val lastVideoParam: VideoParams? get() = videoPagingSource.lastVideoParam

    override fun loadHashTagPageVideos(param: VideoParams.HashTag): Flow<PagingData<VideoItem>> = Pager(
        config = PagingConfig(pageSize = param.pagination.recordsPerPage),
        initialKey = param,
        pagingSourceFactory = { videoPagingSource }
    ).flow
}

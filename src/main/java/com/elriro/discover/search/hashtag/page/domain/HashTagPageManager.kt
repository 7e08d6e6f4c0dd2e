package com.elriro.discover.search.hashtag.page.domain

import androidx.paging.PagingData
import com.elriro.component.video.content.domain.params.VideoItem
import com.elriro.component.video.content.domain.params.VideoParams
import kotlinx.coroutines.flow.Flow

interface HashTagPageManager {

    /** The request of the last page loaded; null before the first. */
    val lastVideoParam: VideoParams?

    fun loadHashTagPageVideos(param: VideoParams.HashTag): Flow<PagingData<VideoItem>>
}

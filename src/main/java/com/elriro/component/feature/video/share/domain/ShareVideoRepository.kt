package com.elriro.component.feature.video.share.domain

import com.elriro.component.feature.video.share.domain.data.VideoLinkParam
import com.elriro.component.feature.video.share.domain.data.VideoLinkResult

interface ShareVideoRepository {
    /** The link to share when the server gives none: the video's own address. */
    fun getDefaultLink(param: VideoLinkParam): String

    suspend fun getVideoLink(param: VideoLinkParam): VideoLinkResult
}

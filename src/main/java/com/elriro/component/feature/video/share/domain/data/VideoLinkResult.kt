package com.elriro.component.feature.video.share.domain.data

data class VideoLink(val link: String)

sealed class VideoLinkResult {
    data class Success(val videoLink: VideoLink) : VideoLinkResult()

    /** The server gave no link; the default one stands in. */
    data class Error(val defaultVideoLink: VideoLink) : VideoLinkResult()
}

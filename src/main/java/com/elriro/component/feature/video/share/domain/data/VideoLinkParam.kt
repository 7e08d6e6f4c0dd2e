package com.elriro.component.feature.video.share.domain.data

/** [videoId] is the video's file name, [videoLink] its address. */
data class VideoLinkParam(
    val videoId: String,
    val videoLink: String
)

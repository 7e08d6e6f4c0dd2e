package com.elriro.common.legacy.share

import java.io.Serializable

/** The video a page shows, as the share sheet reads it, and when the page was shared from. */
data class VideoPageState(
    val videoData: VideoPageData?,
    val currentTimeStamp: Long?
) : Serializable

data class VideoPageData(
    val url: String,
    val filename: String,
    val isProgressUploading: Boolean,
    val isUploadFailed: Boolean,
    val user: VideoPageUser?
) : Serializable

data class VideoPageUser(val id: Long) : Serializable

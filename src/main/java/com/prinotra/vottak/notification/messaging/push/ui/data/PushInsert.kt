package com.prinotra.vottak.notification.messaging.push.ui.data

/**
 * What became of opening a push's video: whether it opened, and the error when it didn't. Made
 * when the video has been loaded, so it counts as opened unless told otherwise.
 */
data class PushInsert(
    val isOpened: Boolean = true,
    val fileErrorMessage: String = "",
    val fileName: String = "",
)

package com.elriro.navigator.comment

import android.os.Bundle
import androidx.fragment.app.FragmentManager

/**
 * Opens the comments of a video; [onChange] gets the new comment count and the video id.
 */
interface ICommentManager {
    fun openCommentDialog(
        bundle: Bundle?,
        supportFragmentManager: FragmentManager,
        videoId: String,
        onChange: (count: Long, videoId: String) -> Unit
    )
}

/*
 * Opens the comment sheet for a video, passing on any extra arguments and the count callback.
 */
package com.elriro.component.feature.video.comment.ui

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.elriro.navigator.comment.ICommentManager
import javax.inject.Inject

class CommentManagerImpl @Inject constructor() : ICommentManager {

    /** The bundle (a comment to open at, under CommentFragment.COMMENT) goes on with the video id. */
    override fun openCommentDialog(
        bundle: Bundle?,
        supportFragmentManager: FragmentManager,
        videoId: String,
        onChange: (count: Long, videoId: String) -> Unit
    ) {
        CommentFragment().apply {
            // Copies the caller's bundle, so adding the video id leaves the original unchanged. A
            // null bundle gives arguments holding only the id.
            arguments = Bundle(bundle ?: Bundle()).apply { putString(CommentFragment.VIDEO_ID, videoId) }
            this.onChange = onChange
        }.show(supportFragmentManager, CommentFragment::class.java.simpleName)
    }
}

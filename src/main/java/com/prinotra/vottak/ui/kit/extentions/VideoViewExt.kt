package com.prinotra.vottak.ui.kit.extentions

import android.view.View
import android.widget.ImageView
import androidx.core.view.isGone
import com.bumptech.glide.Glide

/** Shows the first frame of the video file at [path]; nothing when there is no path. */
fun ImageView.loadFirstFrameOfVideo(path: String?) {
    if (path == null) return
    Glide.with(this).load(path).into(this)
}

/** Fades the view out, then hides it and calls [onHidden]. */
fun View.animateHideVisibility(onHidden: () -> Unit) {
    animate().alpha(0f).withEndAction {
        isGone = true
        alpha = 1f
        onHidden()
    }.start()
}

package com.prinotra.vottak.video.player.listener.v1

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.video.VideoSize

/**
 * A player listener that picks how the view fits the video: a portrait video fills the view, a
 * landscape one is shown whole.
 */
abstract class VideoPlayerListener : Player.Listener {

    open fun changeResizeMode(resizeMode: Int) {}

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        changeResizeMode(
            if (videoSize.height >= videoSize.width) {
                AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            } else {
                AspectRatioFrameLayout.RESIZE_MODE_FIT
            }
        )
    }
}

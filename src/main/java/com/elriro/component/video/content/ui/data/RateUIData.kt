package com.elriro.component.video.content.ui.data

import android.view.MotionEvent
import com.elriro.component.video.content.domain.params.VideoData
import com.elriro.component.video.rate.domain.params.RatingClickType

/**
 * A like or dislike tap on a video: how it was made, how long the video had played, and the
 * touch (for a double tap) where the animation shows.
 */
data class RateUIData(
    val videoData: VideoData,
    val ratingClickType: RatingClickType,
    val playTime: Long,
    val motionEvent: MotionEvent? = null
)

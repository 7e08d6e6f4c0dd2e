/*
 * Keeps the feed's two Lottie views and the activity between init and destroy. showAnimation
 * positions and plays one view, and destroy stops both and drops every reference. init must come
 * first: until then both views are null and nothing plays.
 */
package com.elriro.component.video.rate.ui

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.airbnb.lottie.LottieAnimationView
import com.elriro.component.video.rate.domain.params.RatingEnum

/**
 * Plays the like or dislike animation over the feed, centred where the user tapped (the middle
 * of the screen for a button tap); a new rating cancels the animation still running.
 */
class RatingAnimation {

    private var activity: Activity? = null
    private var lottieLike: LottieAnimationView? = null
    private var lottieDislike: LottieAnimationView? = null

    fun init(activity: Activity, lottieLike: LottieAnimationView, lottieDislike: LottieAnimationView) {
        this.activity = activity
        this.lottieLike = lottieLike
        this.lottieDislike = lottieDislike
    }

    fun showAnimation(ratingEnum: RatingEnum, event: MotionEvent?) {
        val view = when (ratingEnum) {
            RatingEnum.LIKE -> lottieLike
            RatingEnum.DISLIKE -> lottieDislike
            RatingEnum.NONE -> null
        } ?: return
        listOfNotNull(lottieLike, lottieDislike).forEach { it.cancelAnimation(); it.isVisible = false }
        val parent = view.parent as? ViewGroup ?: return
        // Without a touch, the middle of the parent is used. Below, the view's top-left corner is
        // offset by half its size: for example, x 300 and a 200-wide view give view.x 200, which
        // centres the view on the point.
        val x = event?.x ?: (parent.width / 2f)
        val y = event?.y ?: (parent.height / 2f)
        view.x = x - view.width / 2f
        view.y = y - view.height / 2f
        view.visibility = View.VISIBLE
        // Clearing old listeners first stops a new end listener from piling up on each play of the
        // same view.
        view.removeAllAnimatorListeners()
        view.addAnimatorListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: android.animation.Animator) {
                view.visibility = View.INVISIBLE
            }
        })
        view.playAnimation()
    }

    fun destroy() {
        listOfNotNull(lottieLike, lottieDislike).forEach {
            it.cancelAnimation()
            it.removeAllAnimatorListeners()
        }
        lottieLike = null
        lottieDislike = null
        activity = null
    }
}

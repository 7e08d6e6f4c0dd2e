package com.elriro.component.video.content.ui.util

import android.content.Context
import com.elriro.component.video.content.ui.R

/**
 * The feed one video a page (Linear) or as a grid of first frames; [requestedPosition] is the
 * item to show after the switch.
 */
sealed class LayoutMode(val requestedPosition: Int) {

    abstract val shouldApplyTopWindowInset: Boolean

    abstract fun getSpanCount(context: Context): Int

    class Linear(requestedPosition: Int) : LayoutMode(requestedPosition) {
        override val shouldApplyTopWindowInset: Boolean = false

        override fun getSpanCount(context: Context): Int = 1
    }

    class Grid(requestedPosition: Int) : LayoutMode(requestedPosition) {
        override val shouldApplyTopWindowInset: Boolean = true

        override fun getSpanCount(context: Context): Int =
            context.resources.getInteger(R.integer.videos_grid_span_count)
    }
}

package com.prinotra.vottak.ui.kit.extentions

import android.content.res.Resources
import kotlin.math.roundToInt

/**
 * Density-independent pixels to pixels, at the screen's density.
 */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

/** The same, called on the dp value. */
@JvmName("intDpToPx")
fun Int.dpToPx(): Int = dpToPx(this)

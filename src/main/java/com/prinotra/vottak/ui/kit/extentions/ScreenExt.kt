/*
 * Screen width and height in pixels, taken from this context's current display metrics.
 */
package com.prinotra.vottak.ui.kit.extentions

import android.content.Context

fun Context.getScreenWidth(): Int = resources.displayMetrics.widthPixels

fun Context.getScreenHeight(): Int = resources.displayMetrics.heightPixels

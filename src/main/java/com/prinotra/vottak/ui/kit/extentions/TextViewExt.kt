/*
 * Sets a TextView's text color from a color resource, resolved against the view's own context and
 * theme.
 */
package com.prinotra.vottak.ui.kit.extentions

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun TextView.setColor(@ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

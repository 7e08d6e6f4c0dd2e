package com.elriro.component.feature.main.ui.bottom.view

import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

/** Puts the icon above the label, tinted with the given colour. */
internal fun TextView.setIcon(@DrawableRes iconRes: Int, @ColorRes colorRes: Int) {
    val icon = ContextCompat.getDrawable(context, iconRes)?.mutate()
    icon?.setTint(ContextCompat.getColor(context, colorRes))
    setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null)
}

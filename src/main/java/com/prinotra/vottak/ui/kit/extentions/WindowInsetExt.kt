package com.prinotra.vottak.ui.kit.extentions

import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding

/**
 * Keeps the view's top padding at the status bar's height when [applyTop], else at 0.
 */
fun View.addWindowInsetListener(applyTop: Boolean) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
        val top = if (applyTop) insets.getInsets(WindowInsetsCompat.Type.statusBars()).top else 0
        view.updatePadding(top = top)
        insets
    }
}

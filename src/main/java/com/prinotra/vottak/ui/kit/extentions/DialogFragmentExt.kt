package com.prinotra.vottak.ui.kit.extentions

import androidx.fragment.app.DialogFragment

/**
 * Sizes the dialog's window to the given percentages of the screen's width and height.
 */
fun DialogFragment.setLayoutPercent(widthPercentRequired: Int, heightPercentRequired: Int) {
    val displayMetrics = resources.displayMetrics
    dialog?.window?.setLayout(
        displayMetrics.widthPixels * widthPercentRequired / 100,
        displayMetrics.heightPixels * heightPercentRequired / 100
    )
}

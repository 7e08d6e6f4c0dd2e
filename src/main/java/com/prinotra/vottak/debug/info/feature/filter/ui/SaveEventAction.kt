package com.prinotra.vottak.debug.info.feature.filter.ui

/**
 * Runs the dialog's save action, then closes the dialog.
 */
internal class SaveEventAction(
    private val fragment: MainDebugFilterDF,
) : () -> Unit {

    override fun invoke() {
        fragment.saveEvent?.invoke()
        fragment.dismiss()
    }
}

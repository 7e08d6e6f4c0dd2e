/*
 * Shows a two-item list dialog for a user, with block and unblock, and sends the tap to the
 * caller's callbacks. The manager builds the DialogFragment, gives it the callbacks as plain
 * properties and shows it under its class name. The dialog maps the tapped position back to one of
 * those callbacks.
 */
package com.elriro.component.feature.actions.manager

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.elriro.R
import com.elriro.navigator.user.actions.IUserActionsDialogManager
import javax.inject.Inject

/** A short list of the actions on a user: block or unblock. */
class UserActionsDialogManager @Inject constructor() : IUserActionsDialogManager {

    override fun showUserActionsProfileDialog(
        manager: FragmentManager,
        userId: Long,
        blockCallback: (Long) -> Unit,
        unblockCallback: () -> Unit,
    ) {
        UserActionsDialog().apply {
            // The user id is bound into the lambda here, so the dialog itself never holds it.
            onBlock = { blockCallback(userId) }
            onUnblock = unblockCallback
        }.show(manager, UserActionsDialog::class.java.name)
    }

    class UserActionsDialog : DialogFragment() {
        var onBlock: () -> Unit = {}
        var onUnblock: () -> Unit = {}

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Its callbacks can't be saved, so a dialog restored after recreation closes
            if (savedInstanceState != null) dismiss()
        }

        /**
         * Item positions follow the array order: position 0 calls onBlock, and any other position
         * calls onUnblock.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                .setItems(arrayOf(getString(R.string.user_actions_block), getString(R.string.user_actions_unblock))) { _, which ->
                    if (which == 0) onBlock() else onUnblock()
                }
                .create()
    }
}

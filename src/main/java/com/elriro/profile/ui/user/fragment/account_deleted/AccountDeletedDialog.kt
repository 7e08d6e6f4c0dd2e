package com.elriro.profile.ui.user.fragment.account_deleted

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.elriro.profile.ui.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The account is scheduled for deletion: the user recovers it or logs out. The view model is the
 * activity's, so the request goes on after the dialog closes.
 */
@AndroidEntryPoint(DialogFragment::class)
class AccountDeletedDialog : Hilt_AccountDeletedDialog() {

    private val viewModel: AccountDeletedViewModel by activityViewModels()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.account_deleted_title)
            .setMessage(R.string.account_deleted_message)
            .setPositiveButton(R.string.account_deleted_recover, null)
            .setNegativeButton(R.string.account_deleted_logout) { _, _ -> viewModel.onLogoutUser() }
            .create()
            .apply {
                // Recovery closes the dialog only once the server has taken it.
                setOnShowListener {
                    getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
                        viewModel.onRecoverDeletedProfile { dismissAllowingStateLoss() }
                    }
                }
            }
}

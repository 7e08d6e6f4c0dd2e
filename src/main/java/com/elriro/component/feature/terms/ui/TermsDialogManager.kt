/*
 * Decides at launch whether to show the terms dialog or to hand off to the notification request
 * manager, based on the stored acceptance flag. When the flag is false, the dialog is posted to
 * the main looper with a one-second delay. On that path the notification step is not run here; the
 * dialog's accept button runs it instead, so it happens only after acceptance.
 */
package com.elriro.component.feature.terms.ui

import android.os.Handler
import android.os.Looper

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.prinotra.vottak.ui.kit.extentions.OnConflictStrategy
import com.prinotra.vottak.ui.kit.extentions.showFragment
import com.elriro.component.feature.terms.data.TermsPreferences
import com.elriro.component.notification_explain.ui.NotificationRequestManager

import javax.inject.Inject

class TermsDialogManager @Inject constructor(
    private val termsPreferences: TermsPreferences,
    private val notificationRequestManager: NotificationRequestManager
) {

    fun showDialogIfNeeded(activity: FragmentActivity) {
        if (!termsPreferences.isTermsAccepted) {
            showDialog(activity.supportFragmentManager)
        } else {
            notificationRequestManager.onAppLaunched(activity)
        }
    }

    fun isAccepted(): Boolean {
        return termsPreferences.isTermsAccepted
    }

    private fun showDialog(fragmentManager: FragmentManager) {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                // The delayed block may run after the activity is destroyed or has saved its
                // state, and committing a fragment transaction then would fail, so the dialog is
                // skipped in those cases.
                if (!fragmentManager.isDestroyed && !fragmentManager.isStateSaved) {
                    showFragment<TermsOfUseDialog>(
                        fragmentManager = fragmentManager,
                        onConflict = OnConflictStrategy.IGNORE,
                    )
                }
            },
            1000L,
        )
    }
}

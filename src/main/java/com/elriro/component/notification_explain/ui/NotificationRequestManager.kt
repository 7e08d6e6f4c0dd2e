package com.elriro.component.notification_explain.ui

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.elriro.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.prinotra.vottak.user.settings.hawk.PreferencesManager
import javax.inject.Inject

/**
 * Explain, then ask: where notifications need the user's permission (Android 13 and up) and it
 * isn't granted, the first of the triggers (launch, a liked video, scrolling the feed) explains
 * why, and on agreement asks for it. The user is asked once.
 */
class NotificationRequestManager @Inject constructor(
    private val preferencesManager: PreferencesManager,
) {

    fun onAppLaunched(activity: Activity) = explainAndAsk(activity)

    fun onVideoLiked(activity: Activity) = explainAndAsk(activity)

    fun onPositionInFeedChanged(activity: Activity, position: Int) = explainAndAsk(activity)

    private fun explainAndAsk(activity: Activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return
        if (preferencesManager.getValue(ASKED, false)) return
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) ==
            PackageManager.PERMISSION_GRANTED
        ) return
        preferencesManager.setValue(ASKED, true)
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.notification_explain_title)
            .setMessage(R.string.notification_explain_message)
            .setPositiveButton(R.string.button_ok) { _, _ ->
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE)
            }
            .setNegativeButton(R.string.button_cancel, null)
            .show()
    }

    private companion object {
        const val ASKED = "notification_permission_asked"
        const val REQUEST_CODE = 1042
    }
}

package com.prinotra.vottak.notification.messaging.push.ui

import android.content.Context
import android.content.Intent
import com.prinotra.vottak.notification.messaging.push.ui.data.PushNotificationData

/**
 * The intent a push opens: the given screen, with the push in its extras.
 */
object NotificationIntent {
    /** The extra that carries the PushNotificationData. */
    const val PUSH_NOTIFICATION_DATA = "bundle_push_notification_data_tag"

    /** Present when the push was opened from its full-screen screen. */
    const val FULL_SCREEN_INTENT = "full_screen_intent_extras"

    fun createIntent(
        context: Context,
        cls: Class<*>,
        flags: Int,
        pushNotificationData: PushNotificationData
    ): Intent = Intent(context, cls)
        .addFlags(flags)
        .putExtra(PUSH_NOTIFICATION_DATA, pushNotificationData)
}

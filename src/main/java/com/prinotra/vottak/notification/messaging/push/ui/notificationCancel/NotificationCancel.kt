package com.prinotra.vottak.notification.messaging.push.ui.notificationCancel

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import com.prinotra.vottak.notification.messaging.push.ui.data.PushNotificationData

/**
 * Shows the notification; a push with a delay is taken away again once the delay has passed.
 * The caller has checked the permission.
 */
@SuppressLint("MissingPermission")
fun notifyCancelable(
    notificationManager: NotificationManagerCompat,
    context: Context,
    id: Int,
    pushNotificationData: PushNotificationData,
    notification: Notification
) {
    notificationManager.notify(id, notification)
    val delay = pushNotificationData.pushDelay?.cancelAfterMillis ?: return
    Handler(Looper.getMainLooper()).postDelayed({
        NotificationManagerCompat.from(context).cancel(id)
    }, delay)
}

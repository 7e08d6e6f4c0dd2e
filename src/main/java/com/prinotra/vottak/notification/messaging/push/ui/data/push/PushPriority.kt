package com.prinotra.vottak.notification.messaging.push.ui.data.push

import android.app.NotificationManager
import androidx.core.app.NotificationCompat

/**
 * A push's importance: the channel importance and the notification priority that go with it.
 */
enum class PushPriority(
    val priorityChannel: Int,
    val priorityNotification: Int,
) {
    LOW(NotificationManager.IMPORTANCE_LOW, NotificationCompat.PRIORITY_LOW),
    DEFAULT(NotificationManager.IMPORTANCE_DEFAULT, NotificationCompat.PRIORITY_DEFAULT),
    HIGH(NotificationManager.IMPORTANCE_HIGH, NotificationCompat.PRIORITY_HIGH),
}

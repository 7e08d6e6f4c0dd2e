/*
 * Builds a title-and-body notification on the base class's default builder and hands it to the
 * base class's showNotification.
 */
package com.prinotra.vottak.notification.messaging.push.ui.notificationCreator.empty

import android.content.Context
import androidx.core.app.NotificationCompat
import com.prinotra.vottak.notification.messaging.push.ui.data.PushNotificationData
import com.prinotra.vottak.notification.messaging.push.ui.notificationCreator.NotificationCreatorBase
import javax.inject.Inject

/**
 * The text-only push: title and body, no image.
 */
class EmptyNotificationCreator @Inject constructor() : NotificationCreatorBase() {

    override suspend fun createNotification(
        context: Context,
        pushNotificationData: PushNotificationData
    ) {
        // BigTextStyle lets the full body show when the notification is expanded, while
        // setContentText supplies the single collapsed line.
        val notification = getDefaultNotificationBuilder(context, pushNotificationData)
            .setContentTitle(pushNotificationData.title)
            .setContentText(pushNotificationData.body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(pushNotificationData.body))
            .build()
        // Posting the notification, and whatever rules apply to it, are left to
        // NotificationCreatorBase.
        showNotification(
            context = context,
            notification = notification,
            pushNotificationData = pushNotificationData
        )
    }
}

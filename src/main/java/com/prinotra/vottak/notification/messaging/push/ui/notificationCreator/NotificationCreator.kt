/*
 * Contract for turning a parsed push into a shown notification, through a call that may suspend.
 */
package com.prinotra.vottak.notification.messaging.push.ui.notificationCreator

import android.content.Context
import com.prinotra.vottak.notification.messaging.push.ui.data.PushNotificationData

interface NotificationCreator {
    suspend fun createNotification(context: Context, pushNotificationData: PushNotificationData)
}

package com.prinotra.vottak.notification.messaging.push.domain.event

import com.prinotra.vottak.notification.messaging.push.ui.data.PushNotificationData

/**
 * Reports pushes to the server: shown ("received") and opened.
 */
interface NotificationEventRepository {
    suspend fun sendReportReceived(pushNotificationData: PushNotificationData)

    suspend fun sendReportOpened(pushNotificationData: PushNotificationData)
}

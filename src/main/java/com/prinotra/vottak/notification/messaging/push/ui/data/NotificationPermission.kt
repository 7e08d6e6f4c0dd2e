/*
 * Whether notifications can be shown, and the error message when they can't.
 */
package com.prinotra.vottak.notification.messaging.push.ui.data

data class NotificationPermission(
    val isNotificationAvailable: Boolean = true,
    val errorMessage: String = "",
)

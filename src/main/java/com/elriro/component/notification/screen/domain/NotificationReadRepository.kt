/*
 * Domain entry point for marking notifications read by id, answering with a plain Success or
 * Error.
 */
package com.elriro.component.notification.screen.domain

import com.elriro.component.notification.screen.domain.params.read.NotificationReadParam
import com.elriro.component.notification.screen.domain.params.read.NotificationReadResult

interface NotificationReadRepository {
    suspend fun readNotifications(notificationReadParam: NotificationReadParam): NotificationReadResult
}

/*
 * Domain entry point for loading one page of notifications for given activity types, reporting the
 * outcome as a Success or Error result.
 */
package com.elriro.component.notification.screen.domain

import com.elriro.component.notification.screen.domain.params.list.NotificationListLoadResult
import com.elriro.component.notification.screen.domain.params.list.NotificationListParam

interface NotificationListRepository {
    suspend fun getNotifications(notificationListParam: NotificationListParam): NotificationListLoadResult
}

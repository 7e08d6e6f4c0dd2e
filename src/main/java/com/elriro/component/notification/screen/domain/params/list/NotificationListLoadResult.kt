/*
 * Outcome of loading a page: its items, or a bare Error with no detail.
 */
package com.elriro.component.notification.screen.domain.params.list

sealed class NotificationListLoadResult {
    class Success(val notifications: List<NotificationItem>) : NotificationListLoadResult()

    object Error : NotificationListLoadResult()
}

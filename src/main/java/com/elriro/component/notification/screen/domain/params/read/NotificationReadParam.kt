/*
 * The notification ids to mark as read in one call.
 */
package com.elriro.component.notification.screen.domain.params.read

data class NotificationReadParam(
    val ids: List<Long>,
)

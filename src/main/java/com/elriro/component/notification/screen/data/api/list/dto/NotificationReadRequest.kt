/*
 * JSON body naming the notification ids to mark as read for one client.
 */
package com.elriro.component.notification.screen.data.api.list.dto

import com.squareup.moshi.Json

data class NotificationReadRequest(
    @Json(name = "clientId") val clientId: String,
    @Json(name = "notifications") val notifications: List<Long>,
)

/*
 * JSON body for a list call: the client id, the activity ids to include and the page number.
 */
package com.elriro.component.notification.screen.data.api.list.dto

import com.squareup.moshi.Json

data class NotificationListRequest(
    @Json(name = "clientId") val clientId: String,
    @Json(name = "activityIds") val activityIds: List<Int>,
    @Json(name = "page") val page: Int,
)

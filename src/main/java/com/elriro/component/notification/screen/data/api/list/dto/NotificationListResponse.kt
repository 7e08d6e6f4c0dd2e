/*
 * Moshi model of the notification list reply: one Notification per entry, with its author, an
 * optional video and optional comment ids.
 */
package com.elriro.component.notification.screen.data.api.list.dto

import com.elriro.component.profile.author_lite.data.AuthorLiteResponse
import com.squareup.moshi.Json

data class NotificationListResponse(
    @Json(name = "data") val data: List<Notification> = emptyList(),
) {
    data class Notification(
        @Json(name = "id") val id: Long,
        /** Seconds since the epoch. */
        @Json(name = "createdAt") val createdAt: Long,
        @Json(name = "activityId") val activityId: Int,
        @Json(name = "authorData") val authorData: AuthorLiteResponse,
        @Json(name = "videoId") val videoId: String? = null,
        @Json(name = "text") val text: String = "",
        @Json(name = "unread") val unread: Boolean = false,
        @Json(name = "firstFrame") val firstFrame: String? = null,
        @Json(name = "comment") val comment: Comment = Comment(),
    )

    data class Comment(
        @Json(name = "id") val id: Long? = null,
        @Json(name = "parentId") val parentId: Long? = null,
    )
}

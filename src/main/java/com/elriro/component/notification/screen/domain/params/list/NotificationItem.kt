/*
 * Domain model of one notification for the UI; createdAt is already text, not a timestamp.
 */
package com.elriro.component.notification.screen.domain.params.list

import com.elriro.component.dictionary.domain.data.model.UserActivityEnum
import com.elriro.component.profile.author_lite.domain.AuthorLiteData

data class NotificationItem(
    val author: AuthorLiteData,
    val id: Long,
    val activity: UserActivityEnum,
    val text: String,
    val createdAt: String,
    val isUnread: Boolean,
    val notificationType: NotificationType,
) {
    /**
     * A Comment wraps its Video, so a comment notification also carries the video's id and first
     * frame; Follow carries no data.
     */
    sealed class NotificationType {
        data class Video(val videoId: String, val videoFirstFrame: String) : NotificationType()

        data class Comment(val id: Long, val parentId: Long?, val video: Video) : NotificationType()

        object Follow : NotificationType()
    }
}

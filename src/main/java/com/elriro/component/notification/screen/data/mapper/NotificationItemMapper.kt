/*
 * Turns one notification entry from the list response into a domain NotificationItem, or into null
 * when the entry should not be shown. The activity id is resolved to a UserActivityEnum, and that
 * value picks the NotificationType to build: Video for video likes, Follow for subscriptions, and
 * Comment wrapping a Video for the four comment activities. Every branch that builds an item maps
 * the author through AuthorLiteMapper and uses the creation time, which is formatted once before
 * branching. An unknown activity, a message, or a missing id that the type needs all yield null,
 * so callers must drop null results.
 */
package com.elriro.component.notification.screen.data.mapper

import com.prinotra.vottak.common.formatter.TimeFormatter
import com.prinotra.vottak.common.mapper.Mapper
import com.elriro.component.dictionary.domain.data.model.UserActivityEnum
import com.elriro.component.dictionary.domain.data.model.UserActivityEnum.COMMENT_LIKE
import com.elriro.component.dictionary.domain.data.model.UserActivityEnum.COMMENT_REPLY
import com.elriro.component.dictionary.domain.data.model.UserActivityEnum.COMMENT_USER_MENTION
import com.elriro.component.dictionary.domain.data.model.UserActivityEnum.MESSAGE
import com.elriro.component.dictionary.domain.data.model.UserActivityEnum.SUBSCRIBE
import com.elriro.component.dictionary.domain.data.model.UserActivityEnum.VIDEO_COMMENT
import com.elriro.component.dictionary.domain.data.model.UserActivityEnum.VIDEO_LIKE
import com.elriro.component.notification.screen.data.api.list.dto.NotificationListResponse
import com.elriro.component.notification.screen.domain.params.list.NotificationItem
import com.elriro.component.notification.screen.domain.params.list.NotificationItem.NotificationType
import com.elriro.component.profile.author_lite.data.AuthorLiteMapper
import com.elriro.component.profile.author_lite.domain.AuthorLiteData
import javax.inject.Inject

class NotificationItemMapper @Inject constructor(
    private val authorLiteMapper: AuthorLiteMapper
) : Mapper<NotificationListResponse.Notification, NotificationItem?> {

    override fun map(from: NotificationListResponse.Notification): NotificationItem? {
        // Formatted before the when, so this runs even for entries that end up as null.
        val timeReadable = TimeFormatter.timestampToTime(from.createdAt)
        // The result is nullable, and the first branch below handles null.
        val activityEnum = UserActivityEnum.fromId(from.activityId)

        return when (activityEnum) {
            // Unrecognised activity ids and messages produce no item; returning null instead of
            // throwing lets a list mapper skip them.
            null, MESSAGE -> {
                null
            }

            VIDEO_LIKE -> {
                val author: AuthorLiteData = authorLiteMapper.map(from.authorData)
                // `?: return null` leaves the whole map call, not just this branch, so a like that
                // has no video id is dropped entirely.
                val videoId: String = from.videoId ?: return null
                val itemId: Long = from.id
                val itemText: String = from.text
                val isUnread: Boolean = from.unread
                // A missing first frame becomes an empty string, so the item is still built
                // without a preview.
                val notificationType = NotificationType.Video(videoId, from.firstFrame ?: "")
                NotificationItem(
                    author,
                    itemId,
                    activityEnum,
                    itemText,
                    timeReadable,
                    isUnread,
                    notificationType
                )
            }

            SUBSCRIBE -> {
                val author: AuthorLiteData = authorLiteMapper.map(from.authorData)
                val itemId: Long = from.id
                val isUnread: Boolean = from.unread
                val itemText: String = from.text
                // Follow carries no payload, so a subscription is described only by its author,
                // id, text and time.
                NotificationItem(
                    author,
                    itemId,
                    activityEnum,
                    itemText,
                    timeReadable,
                    isUnread,
                    NotificationType.Follow
                )
            }

            VIDEO_COMMENT,
            COMMENT_REPLY,
            COMMENT_LIKE,
            COMMENT_USER_MENTION -> {
                val author: AuthorLiteData = authorLiteMapper.map(from.authorData)
                val itemId: Long = from.id
                val isUnread: Boolean = from.unread
                val itemText: String = from.text
                // Both the comment id and the video id are required, and the entry is dropped if
                // either is null; parentId is passed on as it is.
                val commentId = from.comment.id ?: return null
                val parentId = from.comment.parentId
                val videoId = from.videoId ?: return null

                // The Comment type nests a Video so that comment notifications expose their video
                // id in the same shape as likes do.
                val notificationType = NotificationType.Comment(
                    commentId,
                    parentId,
                    NotificationType.Video(videoId, from.firstFrame ?: "")
                )
                NotificationItem(
                    author,
                    itemId,
                    activityEnum,
                    itemText,
                    timeReadable,
                    isUnread,
                    notificationType
                )
            }
        }
    }
}

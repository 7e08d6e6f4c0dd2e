/*
 * Shows a scrolling list of notifications: a chats row at the top when there are chats, then one
 * row per notification, built according to its type. Each row reports back to the caller by its
 * index in `items`. The caller is told when a row is shown and when its item, video or follow
 * control is clicked. The caller then looks up the notification itself.
 */
package com.elriro.component.notification.screen.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.dp

import com.elriro.component.notification.screen.domain.params.list.NotificationItem
import com.elriro.component.notification.screen.ui.compose.items.ChatsItem
import com.elriro.component.notification.screen.ui.compose.items.follow.FollowItem
import com.elriro.component.notification.screen.ui.compose.items.video.DefaultItem
import com.elriro.messages.domain.models.chat.ChatsInfo

@Composable
internal fun Notifications(
    chatsInfo: ChatsInfo,
    items: List<NotificationItem>,
    onItemVisible: (index: Int) -> Unit,
    onItemClick: (index: Int) -> Unit,
    onVideoClick: (index: Int) -> Unit,
    onFollowClick: (index: Int) -> Unit,
    onChatsClick: () -> Unit
) {
    LazyColumn(
        contentPadding = PaddingValues(20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // This header slot is always added to the list, even when it draws nothing, so
        // notification rows always start after it.
        item {
            if (chatsInfo is ChatsInfo.HasChats) {
                ChatsItem(
                    unreadMessagesCount = chatsInfo.counter,
                    onChatsClick = onChatsClick,
                )
            }
        }
        // `index` counts only positions in `items`, not the header, so callers can use it directly
        // on that list.
        itemsIndexed(items = items) { index, item ->
            LaunchedEffect(Unit) {
                onItemVisible(index)
            }
            // Comment and Video both draw a `DefaultItem`. A comment takes its frame from the
            // video it belongs to, and a video uses its own.
            when(val type = item.notificationType) {
                is NotificationItem.NotificationType.Comment -> {
                    DefaultItem(
                        author = item.author,
                        text = item.text,
                        createdAt = item.createdAt,
                        video = type.video.videoFirstFrame,
                        onItemClick = { onItemClick(index) },
                        onVideoClick = { onVideoClick(index) }
                    )
                }
                // Follow has no `is`, so it is matched by equality as a single value with no data
                // of its own.
                NotificationItem.NotificationType.Follow -> {
                    FollowItem(
                        author = item.author,
                        message = item.text,
                        time = item.createdAt,
                        onFollowClick = { onFollowClick(index) },
                        onItemClick = { onItemClick(index) }
                    )
                }
                is NotificationItem.NotificationType.Video -> {
                    DefaultItem(
                        author = item.author,
                        text = item.text,
                        createdAt = item.createdAt,
                        video = type.videoFirstFrame,
                        onItemClick = { onItemClick(index) },
                        onVideoClick = { onVideoClick(index) }
                    )
                }
            }
        }
    }
}

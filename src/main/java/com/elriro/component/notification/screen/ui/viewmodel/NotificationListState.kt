/*
 * Holds what the notification list screen shows: a load status, chat info that defaults to
 * ChatsInfo.NoChats, and the notification items.
 */
package com.elriro.component.notification.screen.ui.viewmodel

import com.elriro.component.notification.screen.domain.params.list.NotificationItem
import com.elriro.messages.domain.models.chat.ChatsInfo

data class NotificationListState(
    val status: Status,
    val chatsInfo: ChatsInfo = ChatsInfo.NoChats,
    val items: List<NotificationItem>
) {
    enum class Status {
        LOADING,
        ERROR,
        SUCCESS
    }
}

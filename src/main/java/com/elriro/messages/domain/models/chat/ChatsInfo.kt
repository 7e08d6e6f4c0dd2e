package com.elriro.messages.domain.models.chat

sealed class ChatsInfo {
    object NoChats : ChatsInfo()

    /** The user has chats; counter is the number of unread messages. */
    data class HasChats(val counter: Int) : ChatsInfo()
}

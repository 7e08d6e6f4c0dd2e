package com.elriro.messages.domain.interactor

import com.elriro.messages.domain.models.chat.ChatsInfo
import javax.inject.Inject

/**
 * The user's chats, as the entry into the messenger shows them. The messenger itself (its chats,
 * their API and screens) is not part of this app's sources, so there are no chats to report.
 */
class ChatsInfoInteractor @Inject constructor() {

    private var onChatInfoReceived: ((ChatsInfo) -> Unit)? = null

    fun setOnChatInfoReceived(listener: (ChatsInfo) -> Unit) {
        onChatInfoReceived = listener
    }

    suspend fun getChatsInfo() {
        onChatInfoReceived?.invoke(ChatsInfo.NoChats)
    }
}

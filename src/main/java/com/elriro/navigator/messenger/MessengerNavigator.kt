/*
 * Opens the list of chats, or one chat with an author given by id and name.
 */
package com.elriro.navigator.messenger

import androidx.fragment.app.Fragment

interface MessengerNavigator {
    fun toChatsListFragment(fragment: Fragment)

    fun toChatFragment(fragment: Fragment, authorId: Long, name: String, isAI: Boolean)
}

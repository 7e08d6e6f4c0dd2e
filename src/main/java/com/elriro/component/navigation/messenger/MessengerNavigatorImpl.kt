package com.elriro.component.navigation.messenger

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.elriro.R
import com.elriro.navigator.messenger.MessengerNavigator
import com.elriro.uiKit.common.rootFragment
import javax.inject.Inject

/**
 * The chat screens are not part of this app's code: a route goes only to a destination that a
 * graph holds.
 */
class MessengerNavigatorImpl @Inject constructor() : MessengerNavigator {

    override fun toChatsListFragment(fragment: Fragment) {
        navigate(fragment, R.id.chatsListFragment)
    }

    override fun toChatFragment(fragment: Fragment, authorId: Long, name: String, isAI: Boolean) {
        navigate(fragment, R.id.chatFragment, "authorId" to authorId, "name" to name, "isAI" to isAI)
    }

    private fun navigate(fragment: Fragment, destination: Int, vararg args: Pair<String, Any>) {
        val navController = fragment.rootFragment.findNavController()
        if (navController.graph.findNode(destination) != null) navController.navigate(destination, bundleOf(*args))
    }
}

package com.elriro.component.navigation.messenger

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.elriro.R
import com.elriro.navigator.messenger.MessengerNavigator
import com.elriro.uiKit.common.rootFragment
import javax.inject.Inject

class MessengerNavigatorImpl @Inject constructor() : MessengerNavigator {

    override fun toChatsListFragment(fragment: Fragment) {
        fragment.rootFragment.findNavController().navigate(R.id.chatsListFragment)
    }
}

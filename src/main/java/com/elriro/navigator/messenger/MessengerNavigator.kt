package com.elriro.navigator.messenger

import androidx.fragment.app.Fragment

interface MessengerNavigator {
    fun toChatsListFragment(fragment: Fragment)
}

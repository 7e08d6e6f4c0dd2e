/*
 * Gives code that holds a fragment the MessengerNavigator from Hilt's fragment component, through
 * an entry point.
 */
package com.elriro.navigator.messenger

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@EntryPoint
@InstallIn(FragmentComponent::class)
interface MessengerNavigatorEntryPoint {
    val messengerNavigator: MessengerNavigator
}

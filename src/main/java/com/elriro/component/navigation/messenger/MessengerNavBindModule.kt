/*
 * Binds MessengerNavigatorImpl as the MessengerNavigator that Hilt supplies through the fragment
 * component.
 */
package com.elriro.component.navigation.messenger

import com.elriro.navigator.messenger.MessengerNavigator
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
abstract class MessengerNavBindModule {
    @Binds
    abstract fun bindMessengerNavigator(impl: MessengerNavigatorImpl): MessengerNavigator
}

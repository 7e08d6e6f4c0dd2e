package com.elriro.component.navigation.messenger

import com.elriro.navigator.messenger.MessengerNavigator
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class MessengerNavBindModule {
    @Binds
    abstract fun bindMessengerNavigator(impl: MessengerNavigatorImpl): MessengerNavigator
}

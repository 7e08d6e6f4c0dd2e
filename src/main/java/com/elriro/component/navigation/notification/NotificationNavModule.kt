/*
 * Binds NotificationNavigatorImpl as NotificationNavigator in the singleton component, so it can
 * be injected anywhere in the app, not only in fragments.
 */
package com.elriro.component.navigation.notification

import com.elriro.navigator.notification.NotificationNavigator
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class NotificationNavModule {
    @Binds
    abstract fun bindNotificationNavigator(impl: NotificationNavigatorImpl): NotificationNavigator
}

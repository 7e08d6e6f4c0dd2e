/*
 * App-wide Hilt bindings from the notification repository interfaces to their implementations, so
 * the domain layer depends only on the interfaces.
 */
package com.elriro.component.notification.screen.data.di

import com.elriro.component.notification.screen.data.NotificationListRepositoryImpl
import com.elriro.component.notification.screen.data.NotificationReadRepositoryImpl
import com.elriro.component.notification.screen.domain.NotificationListRepository
import com.elriro.component.notification.screen.domain.NotificationReadRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class NotifListBindModule {
    /**
     * No scope annotation here, so each injection gets a new NotificationListRepositoryImpl unless
     * that class carries a scope of its own.
     */
    @Binds
    abstract fun bindNotificationListRepository(impl: NotificationListRepositoryImpl): NotificationListRepository

    @Binds
    abstract fun bindNotificationReadRepository(impl: NotificationReadRepositoryImpl): NotificationReadRepository
}

/*
 * Hilt module in the singleton component that binds NotificationEventRepository to
 * NotificationEventRepositoryImpl, so any class injecting the interface receives that
 * implementation.
 */
package com.prinotra.vottak.notification.messaging.push.di

import com.prinotra.vottak.notification.messaging.push.data.event.NotificationEventRepositoryImpl
import com.prinotra.vottak.notification.messaging.push.domain.event.NotificationEventRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class NotificationEventModule {
    @Binds
    abstract fun bindNotificationEventRepository(impl: NotificationEventRepositoryImpl): NotificationEventRepository
}

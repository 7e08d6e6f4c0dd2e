/*
 * Hilt module in the singleton component that binds NotificationBatchRepository to
 * NotificationBatchRepositoryImpl, so any class injecting the interface receives that
 * implementation.
 */
package com.prinotra.vottak.notification.messaging.push.di

import com.prinotra.vottak.notification.messaging.push.data.event.NotificationBatchRepositoryImpl
import com.prinotra.vottak.notification.messaging.push.domain.event.NotificationBatchRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class NotificationModule {
    @Binds
    abstract fun bindNotificationBatchRepository(impl: NotificationBatchRepositoryImpl): NotificationBatchRepository
}

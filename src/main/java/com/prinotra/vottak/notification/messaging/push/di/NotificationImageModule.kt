/*
 * Hilt module in the singleton component that binds NotificationImageRepository to
 * NotificationImageRepositoryImpl, so any class injecting the interface receives the OkHttp-based
 * image loader.
 */
package com.prinotra.vottak.notification.messaging.push.di

import com.prinotra.vottak.notification.messaging.push.data.image.NotificationImageRepositoryImpl
import com.prinotra.vottak.notification.messaging.push.domain.NotificationImageRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class NotificationImageModule {
    @Binds
    abstract fun bindNotificationImageRepository(impl: NotificationImageRepositoryImpl): NotificationImageRepository
}

/*
 * Provides the notification list and read Retrofit services, each created from the Retrofit the
 * singleton component supplies, so both share its base URL and converters.
 */
package com.elriro.component.notification.screen.data.di

import com.elriro.component.notification.screen.data.api.list.NotificationListApi
import com.elriro.component.notification.screen.data.api.read.NotificationReadApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class NotifListModule {
    /**
     * Unscoped, so retrofit.create runs again for each injection.
     */
    @Provides
    fun provideNotificationListApi(retrofit: Retrofit): NotificationListApi =
        retrofit.create(NotificationListApi::class.java)

    @Provides
    fun provideNotificationReadApi(retrofit: Retrofit): NotificationReadApi =
        retrofit.create(NotificationReadApi::class.java)
}

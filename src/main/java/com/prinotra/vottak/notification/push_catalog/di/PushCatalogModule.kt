/*
 * Hilt module in the singleton component that creates PushCatalogApi from the app's Retrofit. The
 * provider is unscoped, so each injection calls create again.
 */
package com.prinotra.vottak.notification.push_catalog.di

import com.prinotra.vottak.notification.push_catalog.data.api.PushCatalogApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class PushCatalogModule {
    @Provides
    fun providePushCatalogApi(retrofit: Retrofit): PushCatalogApi = retrofit.create(PushCatalogApi::class.java)
}

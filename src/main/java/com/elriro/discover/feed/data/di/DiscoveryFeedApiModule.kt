/*
 * Creates the discovery feed service from the shared Retrofit instance; being unscoped, each
 * injection in the singleton component makes a fresh proxy.
 */
package com.elriro.discover.feed.data.di

import com.elriro.discover.feed.data.api.DiscoveryFeedApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class DiscoveryFeedApiModule {

    @Provides
    fun provideDiscoveryFeedApi(retrofit: Retrofit): DiscoveryFeedApi =
        retrofit.create(DiscoveryFeedApi::class.java)
}

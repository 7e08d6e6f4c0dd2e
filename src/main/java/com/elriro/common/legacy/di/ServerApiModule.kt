/*
 * Hilt module that has Retrofit build the ServerApiService implementation; being unscoped, each
 * injection gets a newly created proxy.
 */
package com.elriro.common.legacy.di

import com.elriro.common.legacy.data.api.ServerApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class ServerApiModule {

    @Provides
    fun provideServerApiService(retrofit: Retrofit): ServerApiService =
        retrofit.create(ServerApiService::class.java)
}

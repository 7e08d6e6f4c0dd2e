/*
 * Supplies StreamingApi as generated by the injected Retrofit; the provider is unscoped, so each
 * injection calls create again.
 */
package com.elriro.component.streaming.data.di

import com.elriro.component.streaming.data.api.StreamingApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class StreamingApiModule {

    @Provides
    fun provideStreamingApi(retrofit: Retrofit): StreamingApi =
        retrofit.create(StreamingApi::class.java)
}

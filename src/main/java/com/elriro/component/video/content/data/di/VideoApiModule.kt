/*
 * Supplies the Retrofit-generated VideoApi and VideoInfoApi from the shared Retrofit instance. The
 * providers have no scope, so each injection calls retrofit.create again.
 */
package com.elriro.component.video.content.data.di

import com.elriro.component.video.content.data.api.VideoApi
import com.elriro.component.video.content.data.api.VideoInfoApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class VideoApiModule {

    @Provides
    fun provideVideoApi(retrofit: Retrofit): VideoApi = retrofit.create(VideoApi::class.java)

    @Provides
    fun provideVideoInfoApi(retrofit: Retrofit): VideoInfoApi = retrofit.create(VideoInfoApi::class.java)
}

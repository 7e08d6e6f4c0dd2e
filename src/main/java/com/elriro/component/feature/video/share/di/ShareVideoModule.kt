/*
 * Hilt module in the singleton component that builds ShareVideoApi from the shared Retrofit
 * instance. The provider is unscoped, so Dagger calls it on each injection.
 */
package com.elriro.component.feature.video.share.di

import com.elriro.component.feature.video.share.data.ShareVideoApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class ShareVideoModule {

    @Provides
    fun provideShareVideoApi(retrofit: Retrofit): ShareVideoApi =
        retrofit.create(ShareVideoApi::class.java)
}

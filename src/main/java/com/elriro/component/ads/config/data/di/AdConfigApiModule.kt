/*
 * Hilt module creating the AdConfigApi implementation from the app's Retrofit instance.
 */
package com.elriro.component.ads.config.data.di

import com.elriro.component.ads.config.data.api.AdConfigApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object AdConfigApiModule {
    /**
     * Unscoped, so each injection gets a new proxy.
     */
    @Provides
    fun provideAdConfigApi(retrofit: Retrofit): AdConfigApi = retrofit.create(AdConfigApi::class.java)
}

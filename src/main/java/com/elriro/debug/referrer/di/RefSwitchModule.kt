/*
 * Builds the referrer switch Retrofit service from the app's Retrofit instance for the ViewModel
 * component; unscoped, so each injection creates a new proxy.
 */
package com.elriro.debug.referrer.di

import com.elriro.debug.referrer.data.api.ReferrerSwitchApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent
import retrofit2.Retrofit

@Module
@InstallIn(ViewModelComponent::class)
object RefSwitchModule {

    @Provides
    fun provideReferrerSwitchApi(retrofit: Retrofit): ReferrerSwitchApi =
        retrofit.create(ReferrerSwitchApi::class.java)
}

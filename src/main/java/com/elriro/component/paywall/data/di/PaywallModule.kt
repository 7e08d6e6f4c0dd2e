/*
 * Supplies PremiumApi to the singleton Hilt graph by having the injected Retrofit instance
 * generate its implementation.
 */
package com.elriro.component.paywall.data.di

import com.elriro.component.paywall.data.api.PremiumApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class PaywallModule {

    /**
     * The binding has no scope, so retrofit.create runs again for each injection.
     */
    @Provides
    fun providePremiumApi(retrofit: Retrofit): PremiumApi = retrofit.create(PremiumApi::class.java)
}

/*
 * Gives Hilt a VotTakAdApi that Retrofit creates from the unqualified Retrofit. The provider has
 * no scope, so each injection may get a new proxy.
 */
package com.prinotra.vottak.ads.local.di

import com.prinotra.vottak.ads.local.data.api.VotTakAdApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
object AdVotTakModule {
    @Provides
    fun provideVotTakAdApi(retrofit: Retrofit): VotTakAdApi = retrofit.create(VotTakAdApi::class.java)
}

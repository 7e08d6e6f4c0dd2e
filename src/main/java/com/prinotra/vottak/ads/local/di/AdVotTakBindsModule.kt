/*
 * Hilt bindings in the app-wide singleton component. Code that asks for the ad request or ad event
 * repository interface gets the implementation from the data layer, which is built through its own
 * injectable constructor.
 */
package com.prinotra.vottak.ads.local.di

import com.prinotra.vottak.ads.local.data.VotTakAdEventRepositoryImpl
import com.prinotra.vottak.ads.local.data.VotTakAdRequestRepositoryImpl
import com.prinotra.vottak.ads.local.domain.VotTakAdRequestRepository
import com.prinotra.vottak.ads.local.domain.event.VotTakAdEventRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class AdVotTakBindsModule {
    @Binds
    abstract fun bindVotTakAdRequestRepository(impl: VotTakAdRequestRepositoryImpl): VotTakAdRequestRepository

    @Binds
    abstract fun bindVotTakAdEventRepository(impl: VotTakAdEventRepositoryImpl): VotTakAdEventRepository
}

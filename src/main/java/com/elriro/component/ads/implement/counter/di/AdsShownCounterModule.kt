/*
 * Tells Hilt to satisfy AdsShownCounter with AdsShownCounterImpl; @Singleton keeps one instance
 * for the application, so every injection point shares the same counter object.
 */
package com.elriro.component.ads.implement.counter.di

import com.elriro.component.ads.implement.counter.AdsShownCounterImpl
import com.prinotra.vottak.ads.domain.counter.AdsShownCounter
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class AdsShownCounterModule {
    @Binds
    @Singleton
    abstract fun bindAdsShownCounter(adsShownCounterImpl: AdsShownCounterImpl): AdsShownCounter
}

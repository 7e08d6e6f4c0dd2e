/*
 * Hilt module binding the ad configuration repository and the error reporter to their
 * implementations for the whole app.
 */
package com.elriro.component.ads.config.data.di

import com.elriro.component.ads.config.data.batch.AdBatchConfigurationImpl
import com.elriro.component.ads.config.data.repository.AdConfigRepositoryImpl
import com.elriro.component.ads.config.domain.AdConfigRepository
import com.elriro.component.ads.config.domain.batch.AdBatchConfiguration
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class AdConfigBindModule {
    @Binds
    abstract fun bindAdConfigRepository(adConfigRepositoryImpl: AdConfigRepositoryImpl): AdConfigRepository

    /**
     * The error reporter is unscoped and built anew for each injection.
     */
    @Binds
    abstract fun bindAdBatchConfiguration(adBatchConfigurationImpl: AdBatchConfigurationImpl): AdBatchConfiguration
}

/*
 * Hilt module in the singleton component that binds FTUEEventRepository to the AppMetrica
 * implementation, so injecting the interface yields that class.
 */
package com.prinotra.vottak.ftue.di

import com.prinotra.vottak.ftue.data.FTUEYandexEventRepositoryImpl
import com.prinotra.vottak.ftue.domain.FTUEEventRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class FTUEBindModule {
    @Binds
    abstract fun bindFTUEEventRepository(impl: FTUEYandexEventRepositoryImpl): FTUEEventRepository
}

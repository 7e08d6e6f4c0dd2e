/*
 * Binds DebugInfoDescRepository to DebugInfoDescRepositoryImpl in the ViewModelComponent, so
 * DebugInfoDescViewModel receives the implementation; only Hilt view models can see this binding.
 */
package com.prinotra.vottak.debug.info.feature.description.di

import com.prinotra.vottak.debug.info.feature.description.data.DebugInfoDescRepositoryImpl
import com.prinotra.vottak.debug.info.feature.description.domain.DebugInfoDescRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
abstract class DebugInfoDescModule {

    @Binds
    abstract fun bindDebugInfoDescRepository(
        debugInfoDescRepositoryImpl: DebugInfoDescRepositoryImpl
    ): DebugInfoDescRepository
}

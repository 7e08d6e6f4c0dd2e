/*
 * Binds DebugSearchFilterRepository to its preferences-backed implementation in the
 * ViewModelComponent. The binding is unscoped, but every instance reads and writes the same
 * preference key, so all instances share state.
 */
package com.prinotra.vottak.debug.info.feature.filter.search.di

import com.prinotra.vottak.debug.info.feature.filter.search.data.DebugSearchFilterRepositoryImpl
import com.prinotra.vottak.debug.info.feature.filter.search.domain.DebugSearchFilterRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
abstract class DebugSearchFilterModule {

    @Binds
    abstract fun bindDebugSearchFilterRepository(
        debugSearchFilterRepositoryImpl: DebugSearchFilterRepositoryImpl
    ): DebugSearchFilterRepository
}

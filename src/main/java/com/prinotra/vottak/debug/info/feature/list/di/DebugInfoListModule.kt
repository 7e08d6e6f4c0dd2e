/*
 * Binds DebugInfoListRepository to DebugInfoListRepositoryImpl in the ViewModelComponent, so
 * DebugInfoListViewModel gets the implementation. The binding is unscoped, so each injection
 * creates a new instance.
 */
package com.prinotra.vottak.debug.info.feature.list.di

import com.prinotra.vottak.debug.info.feature.list.data.DebugInfoListRepositoryImpl
import com.prinotra.vottak.debug.info.feature.list.domain.DebugInfoListRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
abstract class DebugInfoListModule {

    @Binds
    abstract fun bindDebugInfoListRepository(
        debugInfoListRepositoryImpl: DebugInfoListRepositoryImpl
    ): DebugInfoListRepository
}

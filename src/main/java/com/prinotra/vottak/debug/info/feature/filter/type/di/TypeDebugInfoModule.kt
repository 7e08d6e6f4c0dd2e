/*
 * Binds TypeDebugFilterRepository to TypeDebugFilterRepositoryImpl for Hilt view models. Each
 * injection gets a fresh unscoped instance, yet all instances share state through the same
 * preferences key.
 */
package com.prinotra.vottak.debug.info.feature.filter.type.di

import com.prinotra.vottak.debug.info.feature.filter.type.data.TypeDebugFilterRepositoryImpl
import com.prinotra.vottak.debug.info.feature.filter.type.domain.TypeDebugFilterRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
abstract class TypeDebugInfoModule {

    @Binds
    abstract fun bindTypeDebugFilterRepository(
        typeDebugFilterRepositoryImpl: TypeDebugFilterRepositoryImpl
    ): TypeDebugFilterRepository
}

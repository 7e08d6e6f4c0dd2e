/*
 * Binds LaunchDebugFilterRepository to LaunchDebugFilterRepositoryImpl for Hilt view models.
 * Instances are unscoped, so they share state only through the stored preference and the launch
 * count they both read.
 */
package com.prinotra.vottak.debug.info.feature.filter.launch.di

import com.prinotra.vottak.debug.info.feature.filter.launch.data.LaunchDebugFilterRepositoryImpl
import com.prinotra.vottak.debug.info.feature.filter.launch.domain.LaunchDebugFilterRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
abstract class LaunchDebugInfoFilterModule {

    @Binds
    abstract fun bindLaunchDebugFilterRepository(
        launchDebugFilterRepositoryImpl: LaunchDebugFilterRepositoryImpl
    ): LaunchDebugFilterRepository
}

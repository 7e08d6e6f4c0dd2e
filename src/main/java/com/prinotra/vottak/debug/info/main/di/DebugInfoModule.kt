/*
 * Binds the library's DebugInfoRepository interface to DebugInfoRepositoryImpl app-wide, so any
 * singleton-level code that saves debug records writes them into this Room database.
 */
package com.prinotra.vottak.debug.info.main.di

import com.elriro.debug.domain.DebugInfoRepository
import com.prinotra.vottak.debug.info.main.data.DebugInfoRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class DebugInfoModule {

    @Binds
    abstract fun bindDebugInfoRepository(debugInfoRepositoryImpl: DebugInfoRepositoryImpl): DebugInfoRepository
}

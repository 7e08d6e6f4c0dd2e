/*
 * Hilt binding in the singleton component. Anything that injects ProfilingRepository, such as
 * ProfilingInterceptor, gets ProfilingRepositoryImpl.
 */
package com.prinotra.vottak.common.network.profiling.di

import com.prinotra.vottak.common.network.profiling.data.ProfilingRepositoryImpl
import com.prinotra.vottak.common.network.profiling.domain.ProfilingRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class ProfilingModule {
    @Binds
    abstract fun bindProfilingRepository(impl: ProfilingRepositoryImpl): ProfilingRepository
}

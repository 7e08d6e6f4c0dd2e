/*
 * App-wide Hilt binding that supplies NetConnectionRepositoryImpl wherever NetConnectionRepository
 * is injected.
 */
package com.elriro.core.connection.di

import com.elriro.core.connection.data.NetConnectionRepositoryImpl
import com.elriro.core.connection.domain.NetConnectionRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class NetConnectionModule {
    @Binds
    abstract fun bindNetConnectionRepository(impl: NetConnectionRepositoryImpl): NetConnectionRepository
}

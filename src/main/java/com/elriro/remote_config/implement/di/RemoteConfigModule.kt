/*
 * Hilt bindings that expose repository implementations as RemoteConfigRepository in the singleton
 * component. The unqualified binding resolves to the Firebase-backed implementation, while
 * injection points marked @Varioqub receive the implementation from the varioqub package.
 */
package com.elriro.remote_config.implement.di

import com.elriro.remote_config.domain.RemoteConfigRepository
import com.elriro.remote_config.firebase.data.RemoteConfigRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class RemoteConfigModule {

    @Binds
    abstract fun bindFirebaseRemoteConfigRepository(
        abTestRepositoryImpl: RemoteConfigRepositoryImpl
    ): RemoteConfigRepository

    @Binds
    @Varioqub
    abstract fun bindVarioqubRemoteConfigRepository(
        abTestRepositoryImpl: com.elriro.remote_config.varioqub.data.RemoteConfigRepositoryImpl
    ): RemoteConfigRepository
}

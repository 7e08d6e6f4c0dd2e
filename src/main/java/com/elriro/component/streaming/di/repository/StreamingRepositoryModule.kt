/*
 * Tells Hilt to supply StreamingRepositoryImpl wherever a StreamingRepository is injected, as a
 * binding in the application-level SingletonComponent.
 */
package com.elriro.component.streaming.di.repository

import com.elriro.component.streaming.domain.repository.StreamingRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class StreamingRepositoryModule {

    @Binds
    abstract fun bindStreamingRepository(streamingRepositoryImpl: StreamingRepositoryImpl): StreamingRepository
}

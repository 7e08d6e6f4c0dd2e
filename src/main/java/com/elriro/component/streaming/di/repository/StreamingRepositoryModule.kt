package com.elriro.component.streaming.di.repository

import com.elriro.component.streaming.domain.repository.StreamingRepository
import dagger.Binds
import dagger.Module

@Module
internal abstract class StreamingRepositoryModule {

    /**
     * Injecting StreamingRepository yields StreamingRepositoryImpl, which Dagger must itself be
     * able to construct.
     */
    @Binds
    abstract fun bindStreamingRepository(streamingRepositoryImpl: StreamingRepositoryImpl): StreamingRepository
}

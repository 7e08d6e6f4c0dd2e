/*
 * Hilt binding that gives every request for DiscoveryFeedRepository in the singleton component an
 * instance of DiscoveryFeedRepositoryWithStreamsImpl.
 */
package com.elriro.discover.feed.di

import com.elriro.discover.feed.data.repository.DiscoveryFeedRepositoryWithStreamsImpl
import com.elriro.feed.domain.repository.DiscoveryFeedRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class DiscoveryFeedRepositoryModule {

    /**
     * Hilt must be able to construct the implementation itself for this binding to work.
     */
    @Binds
    abstract fun bindDiscoveryFeedRepository(
        discoveryFeedRepositoryImpl: DiscoveryFeedRepositoryWithStreamsImpl,
    ): DiscoveryFeedRepository

}

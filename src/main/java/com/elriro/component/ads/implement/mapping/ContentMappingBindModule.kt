/*
 * Binds ContentMappingRepositoryImpl to ContentMappingRepository; this binding carries no scope
 * annotation, so it does not by itself make the repository a shared instance.
 */
package com.elriro.component.ads.implement.mapping

import com.prinotra.vottak.ads.domain.ContentMappingRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class ContentMappingBindModule {
    @Binds
    abstract fun bindContentMappingRepository(contentMappingRepositoryImpl: ContentMappingRepositoryImpl): ContentMappingRepository
}

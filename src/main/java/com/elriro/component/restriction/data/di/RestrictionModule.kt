/*
 * Hilt provides RestrictionRepository app-wide as an empty anonymous object, since the interface
 * has no members; because the provider is unscoped, each injection receives a fresh object.
 */
package com.elriro.component.restriction.data.di

import com.elriro.component.restriction.domain.RestrictionRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object RestrictionModule {
    /** No counts are kept: RestrictionViewModel reports no free attempts. */
    @Provides
    fun provideRestrictionRepository(): RestrictionRepository = object : RestrictionRepository {}
}

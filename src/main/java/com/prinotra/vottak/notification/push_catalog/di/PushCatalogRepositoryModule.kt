/*
 * Hilt module in the singleton component that binds PushCatalogRepository to
 * PushCatalogRepositoryImpl. Hilt supplies that implementation's API and dispatcher from other
 * modules.
 */
package com.prinotra.vottak.notification.push_catalog.di

import com.prinotra.vottak.notification.push_catalog.data.PushCatalogRepositoryImpl
import com.prinotra.vottak.notification.push_catalog.domain.PushCatalogRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class PushCatalogRepositoryModule {
    @Binds
    abstract fun bindPushCatalogRepository(impl: PushCatalogRepositoryImpl): PushCatalogRepository
}

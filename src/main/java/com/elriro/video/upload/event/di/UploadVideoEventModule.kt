/*
 * Binds the publish-event repository interface to its implementation in the singleton component,
 * so injecting the interface yields the analytics-reporting class.
 */
package com.elriro.video.upload.event.di

import com.elriro.video.upload.event.data.UploadVideoEventRepositoryImpl
import com.elriro.video.upload.event.domain.UploadVideoEventRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class UploadVideoEventModule {

    @Binds
    abstract fun bindUploadVideoEventRepository(impl: UploadVideoEventRepositoryImpl): UploadVideoEventRepository
}

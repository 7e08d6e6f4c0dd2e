/*
 * Wires the upload feature into the app-wide Hilt graph. One module builds the Retrofit service
 * for the upload endpoint, and the other binds the repository interface to its injected
 * implementation.
 */
package com.elriro.video.upload.di

import com.elriro.video.upload.data.UploadVideoRepositoryImpl
import com.elriro.video.upload.data.api.UploadVideoApi
import com.elriro.video.upload.domain.UploadVideoRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class UploadVideoModule {

    /**
     * It has no scope annotation, so each injection calls retrofit.create again.
     */
    @Provides
    fun provideUploadVideoApi(retrofit: Retrofit): UploadVideoApi = retrofit.create(UploadVideoApi::class.java)
}

@Module
@InstallIn(SingletonComponent::class)
internal abstract class UploadVideoBindModule {

    @Binds
    abstract fun bindUploadVideoRepository(uploadVideoRepositoryImpl: UploadVideoRepositoryImpl): UploadVideoRepository
}

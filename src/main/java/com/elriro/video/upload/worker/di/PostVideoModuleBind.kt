/*
 * Binds the background-upload repository interface to WorkerVideoRepositoryImpl in the singleton
 * component, so anything that injects the interface receives that implementation.
 */
package com.elriro.video.upload.worker.di

import com.elriro.video.upload.worker.data.WorkerVideoRepositoryImpl
import com.elriro.video.upload.worker.domain.WorkerVideoRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class PostVideoModuleBind {

    @Binds
    abstract fun bindWorkerVideoRepository(impl: WorkerVideoRepositoryImpl): WorkerVideoRepository
}

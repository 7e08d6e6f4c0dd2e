/*
 * A Hilt module in the singleton component that binds both download repository interfaces to their
 * implementations. Injecting DownloadVideoRepository therefore yields DownloadVideoRepositoryImpl,
 * which gets its event repository from the second binding.
 */
package com.elriro.component.video.download.di

import com.elriro.component.video.download.data.DownloadVideoEventRepositoryImpl
import com.elriro.component.video.download.data.DownloadVideoRepositoryImpl
import com.elriro.component.video.download.domain.DownloadVideoEventRepository
import com.elriro.component.video.download.domain.DownloadVideoRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class DownloadVideoModule {


    @Binds
    abstract fun bindDownloadVideoRepository(downloadVideoRepositoryImpl: DownloadVideoRepositoryImpl): DownloadVideoRepository

    @Binds
    abstract fun bindDownloadVideoEventRepository(downloadVideoEventRepositoryImpl: DownloadVideoEventRepositoryImpl): DownloadVideoEventRepository


}

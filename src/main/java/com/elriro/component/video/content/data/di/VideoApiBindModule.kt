/*
 * Hilt module in the singleton component that binds each domain repository interface to its
 * data-layer implementation. Code that injects VideoRepository or VideoInfoRepository gets the
 * implementation that Dagger builds.
 */
package com.elriro.component.video.content.data.di

import com.elriro.component.video.content.data.VideoInfoRepositoryImpl
import com.elriro.component.video.content.data.VideoRepositoryImpl
import com.elriro.component.video.content.domain.VideoInfoRepository
import com.elriro.component.video.content.domain.VideoRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class VideoApiBindModule {

    @Binds
    abstract fun bindVideoRepository(videoRepositoryImpl: VideoRepositoryImpl): VideoRepository

    @Binds
    abstract fun bindVideoInfoRepository(videoInfoRepositoryImpl: VideoInfoRepositoryImpl): VideoInfoRepository
}

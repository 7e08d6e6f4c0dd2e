/*
 * Hilt bindings in the singleton component. ShareVideoRepositoryImpl is supplied wherever
 * ShareVideoRepository is injected, and ShareNavigatorImpl wherever ShareNavigator is. The graph
 * must also be able to supply the repository's CoroutineDispatcher, UserSettingsRepository and
 * ShareVideoApi; ShareVideoModule provides the last of these.
 */
package com.elriro.component.feature.video.share.di

import com.elriro.component.feature.video.share.data.ShareVideoRepositoryImpl
import com.elriro.component.feature.video.share.domain.ShareVideoRepository
import com.elriro.component.navigation.share.ShareNavigatorImpl
import com.elriro.navigator.share.ShareNavigator
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class ShareVideoModuleRep {

    @Binds
    abstract fun bindShareVideoRepository(impl: ShareVideoRepositoryImpl): ShareVideoRepository

    @Binds
    abstract fun bindShareNavigator(impl: ShareNavigatorImpl): ShareNavigator
}

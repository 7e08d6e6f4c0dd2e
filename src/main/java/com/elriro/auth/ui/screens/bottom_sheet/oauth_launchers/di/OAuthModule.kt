/*
 * A Hilt module, installed in SingletonComponent, that supplies LaunchOAuthInteractorImpl wherever
 * LaunchOAuthInteractor is injected.
 */
package com.elriro.auth.ui.screens.bottom_sheet.oauth_launchers.di

import com.elriro.auth.ui.screens.bottom_sheet.oauth_launchers.interactor.LaunchOAuthInteractor
import com.elriro.auth.ui.screens.bottom_sheet.oauth_launchers.interactor.LaunchOAuthInteractorImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class OAuthModule {

    @Binds
    abstract fun bindLaunchOAuthInteractor(impl: LaunchOAuthInteractorImpl): LaunchOAuthInteractor
}

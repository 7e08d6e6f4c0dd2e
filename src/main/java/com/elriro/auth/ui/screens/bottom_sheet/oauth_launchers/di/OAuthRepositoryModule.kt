/*
 * Binds the two OAuthLauncher implementations in SingletonComponent, one for each provider.
 */
package com.elriro.auth.ui.screens.bottom_sheet.oauth_launchers.di

import com.elriro.auth.data.di.Facebook
import com.elriro.auth.data.di.Google
import com.elriro.auth.ui.screens.bottom_sheet.oauth_launchers.launchers.FacebookOAuthLauncher
import com.elriro.auth.ui.screens.bottom_sheet.oauth_launchers.launchers.GoogleOAuthLauncher
import com.elriro.auth.ui.screens.bottom_sheet.oauth_launchers.launchers.OAuthLauncher
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The providers' sign-in screens, one launcher each.
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class OAuthRepositoryModule {

    @Binds
    @Google
    abstract fun bindGoogleLauncher(impl: GoogleOAuthLauncher): OAuthLauncher

    @Binds
    @Facebook
    abstract fun bindFacebookLauncher(impl: FacebookOAuthLauncher): OAuthLauncher
}

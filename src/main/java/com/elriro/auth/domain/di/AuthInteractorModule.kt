/*
 * Binds the four auth interactor interfaces to their implementations. Each implementation is
 * annotated @Singleton, so all screens that inject an interface share one instance and the sign-up
 * or reset state it holds.
 */
package com.elriro.auth.domain.di

import com.elriro.auth.domain.interactor.auth.AuthInteractor
import com.elriro.auth.domain.interactor.auth.AuthInteractorImpl
import com.elriro.auth.domain.interactor.auth.in_app_auth.SignUpInteractor
import com.elriro.auth.domain.interactor.auth.in_app_auth.SignUpInteractorImpl
import com.elriro.auth.domain.interactor.auth.oauth.OAuthInteractor
import com.elriro.auth.domain.interactor.auth.oauth.OAuthInteractorImpl
import com.elriro.auth.domain.interactor.reset_password.ResetPasswordInteractor
import com.elriro.auth.domain.interactor.reset_password.ResetPasswordInteractorImpl
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class AuthInteractorModule {

    @Binds
    abstract fun bindAuthInteractor(impl: AuthInteractorImpl): AuthInteractor

    @Binds
    abstract fun bindSignUpInteractor(impl: SignUpInteractorImpl): SignUpInteractor

    /**
     * AuthInteractorImpl injects this same singleton. The username and birthday that the OAuth
     * screens store through it are therefore what tryAuthorize() sends.
     */
    @Binds
    abstract fun bindOAuthInteractor(impl: OAuthInteractorImpl): OAuthInteractor

    @Binds
    abstract fun bindResetPasswordInteractor(impl: ResetPasswordInteractorImpl): ResetPasswordInteractor
}

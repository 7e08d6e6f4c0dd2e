/*
 * Binds the auth repository interfaces to their implementations for Hilt. OAuthRepository has two
 * implementations, so the Google and Facebook qualifiers keep them apart. AuthInteractorImpl
 * injects both and picks one for each AuthOption.
 */
package com.elriro.auth.data.di

import com.elriro.auth.data.repository.AuthRepositoryImpl
import com.elriro.auth.data.repository.FieldCheckRepositoryImpl
import com.elriro.auth.data.repository.ResetPasswordRepositoryImpl
import com.elriro.auth.data.repository.SignUpRepositoryImpl
import com.elriro.auth.data.repository.oauth.FacebookAuthRepositoryImpl
import com.elriro.auth.data.repository.oauth.GoogleAuthRepositoryImpl
import com.elriro.auth.domain.repository.AuthRepository
import com.elriro.auth.domain.repository.FieldCheckRepository
import com.elriro.auth.domain.repository.OAuthRepository
import com.elriro.auth.domain.repository.ResetPasswordRepository
import com.elriro.auth.domain.repository.SignUpRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Qualifier

/**
 * Without a qualifier Dagger would find two bindings for OAuthRepository and fail at build time.
 * BINARY retention keeps the annotation in the class files.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class Google

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class Facebook

@Module
@InstallIn(SingletonComponent::class)
abstract class AuthRepositoryModule {

    @Binds
    abstract fun bindAuthRepository(impl: AuthRepositoryImpl): AuthRepository

    @Binds
    internal abstract fun bindFieldCheckRepository(impl: FieldCheckRepositoryImpl): FieldCheckRepository

    @Binds
    abstract fun bindSignUpRepository(impl: SignUpRepositoryImpl): SignUpRepository

    @Binds
    abstract fun bindResetPasswordRepository(impl: ResetPasswordRepositoryImpl): ResetPasswordRepository

    @Binds
    @Google
    abstract fun bindGoogleAuthRepository(impl: GoogleAuthRepositoryImpl): OAuthRepository

    @Binds
    @Facebook
    abstract fun bindFacebookAuthRepository(impl: FacebookAuthRepositoryImpl): OAuthRepository
}

/*
 * Each auth Retrofit interface is made by Retrofit.create from an injected Retrofit. The providers
 * carry no scope annotation, so Dagger may build a new proxy for each injection.
 */
package com.elriro.auth.data.di

import com.elriro.auth.data.api.AuthApi
import com.elriro.auth.data.api.FieldCheckApi
import com.elriro.auth.data.api.OAuthApi
import com.elriro.auth.data.api.ResetPasswordApi
import com.elriro.auth.data.api.SignUpApi
import com.prinotra.vottak.common.network.retrofit.di.NonSecure
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

/**
 * Sign-out goes with the user's token; the rest is asked before there is one.
 */
@Module
@InstallIn(SingletonComponent::class)
class AuthModule {

    /**
     * The only provider here that takes the unqualified Retrofit; a change to its qualifier
     * changes which client sends the sign-out call.
     */
    @Provides
    fun provideAuthApi(retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)

    @Provides
    fun provideFieldCheckApi(@NonSecure retrofit: Retrofit): FieldCheckApi =
        retrofit.create(FieldCheckApi::class.java)

    @Provides
    fun provideSignUpApi(@NonSecure retrofit: Retrofit): SignUpApi = retrofit.create(SignUpApi::class.java)

    @Provides
    fun provideResetPasswordApi(@NonSecure retrofit: Retrofit): ResetPasswordApi =
        retrofit.create(ResetPasswordApi::class.java)

    @Provides
    fun provideOAuthApi(@NonSecure retrofit: Retrofit): OAuthApi = retrofit.create(OAuthApi::class.java)
}

/*
 * Binds the relogin repository in the singleton component and builds its API from the NonSecure
 * Retrofit.
 */
package com.prinotra.vottak.common.relogin.di

import com.prinotra.vottak.common.network.retrofit.di.NonSecure
import com.prinotra.vottak.common.relogin.data.ReLoginRepositoryImpl
import com.prinotra.vottak.common.relogin.data.api.ReLoginApi
import com.prinotra.vottak.common.relogin.domain.ReLoginRepository
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
abstract class ReLoginModule {

    @Binds
    abstract fun bindReLoginRepository(impl: ReLoginRepositoryImpl): ReLoginRepository

    companion object {
        /**
         * Without the NonSecure qualifier, the refresh would go through the client that adds the
         * Bearer header and has the token authenticator.
         */
        @Provides
        fun provideReLoginApi(@NonSecure retrofit: Retrofit): ReLoginApi = retrofit.create(ReLoginApi::class.java)
    }
}

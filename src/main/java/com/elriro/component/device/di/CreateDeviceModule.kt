/*
 * Wires the device registration layer for Hilt: each of four domain interfaces is bound to its
 * data implementation, and CreateDeviceApi is built from the @NonSecure Retrofit instance.
 */
package com.elriro.component.device.di

import com.elriro.component.device.data.create.CreateDeviceRepositoryImpl
import com.elriro.component.device.data.create.api.CreateDeviceApi
import com.elriro.component.device.data.event.PushTokenEventRepositoryImpl
import com.elriro.component.device.data.push.PushTokenRepositoryImpl
import com.elriro.component.device.data.referrer.ReferrerClientRepositoryImpl
import com.elriro.component.device.domain.CreateDeviceRepository
import com.elriro.component.device.domain.PushTokenRepository
import com.elriro.component.device.domain.ReferrerClientRepository
import com.elriro.component.device.domain.event.PushTokenEventRepository
import com.prinotra.vottak.common.network.retrofit.di.NonSecure
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
abstract class CreateDeviceModule {

    @Binds
    abstract fun bindCreateDeviceRepository(impl: CreateDeviceRepositoryImpl): CreateDeviceRepository

    @Binds
    abstract fun bindPushTokenRepository(impl: PushTokenRepositoryImpl): PushTokenRepository

    @Binds
    abstract fun bindReferrerClientRepository(impl: ReferrerClientRepositoryImpl): ReferrerClientRepository

    @Binds
    abstract fun bindPushTokenEventRepository(impl: PushTokenEventRepositoryImpl): PushTokenEventRepository

    companion object {
        /** Registration needs no user, so it goes without the auth header. */
        @Provides
        fun provideCreateDeviceApi(@NonSecure retrofit: Retrofit): CreateDeviceApi =
            retrofit.create(CreateDeviceApi::class.java)
    }
}

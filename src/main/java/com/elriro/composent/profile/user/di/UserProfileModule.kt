/*
 * App-wide Hilt provider that builds UserProfileApi from the shared Retrofit; it is unscoped, so
 * each injection calls create again.
 */
package com.elriro.composent.profile.user.di

import com.elriro.composent.profile.user.data.api.UserProfileApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class UserProfileModule {
    @Provides
    fun provideUserProfileApi(retrofit: Retrofit): UserProfileApi = retrofit.create(UserProfileApi::class.java)
}

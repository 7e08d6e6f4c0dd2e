/*
 * Hilt module in the singleton component that creates the follow/unfollow API and the
 * follower/following list API from the shared Retrofit instance. Both providers are unscoped, so
 * Dagger calls them on every injection.
 */
package com.elriro.component.followings.data.di

import com.elriro.component.followings.data.list.FollowingListApi
import com.elriro.component.followings.data.single.FollowingApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class FollowingModule {

    @Provides
    fun provideFollowingApi(retrofit: Retrofit): FollowingApi = retrofit.create(FollowingApi::class.java)

    @Provides
    fun provideFollowingListApi(retrofit: Retrofit): FollowingListApi =
        retrofit.create(FollowingListApi::class.java)
}

/*
 * Hilt bindings in the singleton component. FollowingRepositoryImpl is supplied for
 * FollowingRepository, and FollowingListRepositoryImpl for FollowingListRepository.
 */
package com.elriro.component.followings.data.di

import com.elriro.component.followings.data.list.FollowingListRepositoryImpl
import com.elriro.component.followings.data.single.FollowingRepositoryImpl
import com.elriro.component.followings.domain.list.FollowingListRepository
import com.elriro.component.followings.domain.single.FollowingRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class FollowingBindModule {

    @Binds
    abstract fun bindFollowingRepository(impl: FollowingRepositoryImpl): FollowingRepository

    @Binds
    abstract fun bindFollowingListRepository(impl: FollowingListRepositoryImpl): FollowingListRepository
}

/*
 * App-wide Hilt bindings that supply UserProfileRepositoryImpl wherever UserProfileRepository is
 * injected, and UserProfileInteractorImpl for UserProfileInteractor. The module is internal, so it
 * is visible only inside its Kotlin module.
 */
package com.elriro.composent.profile.user.di

import com.elriro.composent.profile.user.data.UserProfileRepositoryImpl
import com.elriro.composent.profile.user.domain.UserProfileInteractor
import com.elriro.composent.profile.user.domain.UserProfileInteractorImpl
import com.elriro.composent.profile.user.domain.UserProfileRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
internal abstract class UserProfileBindModule {
    @Binds
    abstract fun bindUserProfileRepository(impl: UserProfileRepositoryImpl): UserProfileRepository

    @Binds
    abstract fun bindUserProfileInteractor(impl: UserProfileInteractorImpl): UserProfileInteractor
}

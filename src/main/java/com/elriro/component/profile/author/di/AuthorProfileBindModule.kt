/*
 * Binds AuthorProfileRepository to AuthorProfileRepositoryImpl in Hilt's singleton component;
 * @Binds adds no scope, so whether instances are shared follows the implementation class's own
 * scope.
 */
package com.elriro.component.profile.author.di

import com.elriro.component.profile.author.data.AuthorProfileRepositoryImpl
import com.elriro.component.profile.author.domain.AuthorProfileRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class AuthorProfileBindModule {
    @Binds
    abstract fun bindAuthorProfileRepository(impl: AuthorProfileRepositoryImpl): AuthorProfileRepository
}

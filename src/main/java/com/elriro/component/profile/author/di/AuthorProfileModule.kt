/*
 * Supplies AuthorProfileApi as generated by the injected Retrofit; the provider is unscoped, so
 * each injection calls create again.
 */
package com.elriro.component.profile.author.di

import com.elriro.component.profile.author.data.api.AuthorProfileApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class AuthorProfileModule {
    @Provides
    fun provideAuthorProfileApi(retrofit: Retrofit): AuthorProfileApi = retrofit.create(AuthorProfileApi::class.java)
}

/*
 * Builds DictionaryApi from the unqualified Retrofit instance, unlike the @NonSecure one used for
 * device registration.
 */
package com.elriro.component.dictionary.data.di

import com.elriro.component.dictionary.data.api.DictionaryApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import retrofit2.Retrofit

@Module
@InstallIn(SingletonComponent::class)
class DictionaryModule {

    @Provides
    fun provideDictionaryApi(retrofit: Retrofit): DictionaryApi =
        retrofit.create(DictionaryApi::class.java)
}

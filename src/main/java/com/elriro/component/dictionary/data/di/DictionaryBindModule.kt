/*
 * Binds DictionaryRepositoryImpl to DictionaryRepository in the application component; the binding
 * is unscoped, so each injection gets a new instance.
 */
package com.elriro.component.dictionary.data.di

import com.elriro.component.dictionary.data.DictionaryRepositoryImpl
import com.elriro.component.dictionary.domain.DictionaryRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
abstract class DictionaryBindModule {

    @Binds
    abstract fun bindDictionaryRepository(impl: DictionaryRepositoryImpl): DictionaryRepository
}

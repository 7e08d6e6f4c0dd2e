/*
 * Supplies the app's coroutine dispatchers: an unqualified CoroutineDispatcher resolves to
 * Dispatchers.IO, and one marked @MainDispatcher resolves to Dispatchers.Main. Neither provider is
 * scoped, but both return the shared kotlinx dispatcher objects.
 */
package com.prinotra.vottak.core.coroutine.di

import com.prinotra.vottak.core.coroutine.MainDispatcher
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
@InstallIn(SingletonComponent::class)
object DispatcherModule {

    @Provides
    fun provideDispatcher(): CoroutineDispatcher = Dispatchers.IO

    @Provides
    @MainDispatcher
    fun provideMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
}

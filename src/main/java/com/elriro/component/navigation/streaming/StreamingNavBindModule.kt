/*
 * Binds StreamingNavigatorImpl as the StreamingNavigator that Hilt supplies through the fragment
 * component.
 */
package com.elriro.component.navigation.streaming

import com.elriro.navigator.streaming.StreamingNavigator
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
abstract class StreamingNavBindModule {
    @Binds
    abstract fun bindStreamingNavigator(impl: StreamingNavigatorImpl): StreamingNavigator
}

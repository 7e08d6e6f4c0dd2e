/*
 * Gives code that holds a fragment the StreamingNavigator from Hilt's fragment component, through
 * an entry point.
 */
package com.elriro.navigator.streaming

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@EntryPoint
@InstallIn(FragmentComponent::class)
interface StreamingNavigatorEntryPoint {
    val streamingNavigator: StreamingNavigator
}

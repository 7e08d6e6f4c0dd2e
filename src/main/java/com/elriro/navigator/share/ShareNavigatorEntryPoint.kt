/*
 * Gives code that holds a fragment the ShareNavigator from Hilt's fragment component, through an
 * entry point.
 */
package com.elriro.navigator.share

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@EntryPoint
@InstallIn(FragmentComponent::class)
interface ShareNavigatorEntryPoint {
    val shareNavigator: ShareNavigator
}

/*
 * Gives code that holds a fragment the AuthNavigator from Hilt's fragment component.
 */
package com.elriro.navigator.auth

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@EntryPoint
@InstallIn(FragmentComponent::class)
interface AuthNavigatorEntryPoint {
    val authNavigator: AuthNavigator
}

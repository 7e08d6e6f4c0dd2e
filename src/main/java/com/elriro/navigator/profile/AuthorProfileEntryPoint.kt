/*
 * Gives code that holds a fragment the AuthorProfileNavigator from Hilt's fragment component,
 * through an entry point.
 */
package com.elriro.navigator.profile

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@EntryPoint
@InstallIn(FragmentComponent::class)
interface AuthorProfileEntryPoint {
    val authorProfile: AuthorProfileNavigator
}

/*
 * Binds AuthorProfileNavigatorImpl as the AuthorProfileNavigator that Hilt supplies through the
 * fragment component.
 */
package com.elriro.component.navigation.profile.author

import com.elriro.navigator.profile.AuthorProfileNavigator
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
abstract class AuthorProfileNavigatorModule {
    @Binds
    abstract fun bindAuthorProfileNavigator(impl: AuthorProfileNavigatorImpl): AuthorProfileNavigator
}

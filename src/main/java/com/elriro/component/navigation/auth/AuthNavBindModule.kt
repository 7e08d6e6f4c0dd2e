/*
 * Binds AuthNavigatorImpl for AuthNavigator in Hilt's fragment component, so it can be injected
 * only into fragments and the views under them.
 */
package com.elriro.component.navigation.auth

import com.elriro.navigator.auth.AuthNavigator
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
abstract class AuthNavBindModule {

    @Binds
    abstract fun bindAuthNavigator(impl: AuthNavigatorImpl): AuthNavigator
}

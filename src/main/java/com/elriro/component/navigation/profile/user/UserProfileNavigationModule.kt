/*
 * Binds UserProfileNavigationImpl as the UserProfileNavigation that Hilt supplies through the
 * fragment component.
 */
package com.elriro.component.navigation.profile.user

import com.elriro.navigator.user.UserProfileNavigation
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
abstract class UserProfileNavigationModule {
    @Binds
    abstract fun bindUserProfileNavigation(impl: UserProfileNavigationImpl): UserProfileNavigation
}

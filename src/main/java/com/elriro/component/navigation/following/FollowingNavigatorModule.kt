/*
 * Binds FollowingNavigatorImpl as the FollowingNavigator that Hilt hands out through the fragment
 * component, for fragment-level injection.
 */
package com.elriro.component.navigation.following

import com.elriro.navigator.following.FollowingNavigator
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
abstract class FollowingNavigatorModule {
    @Binds
    abstract fun bindFollowingNavigator(impl: FollowingNavigatorImpl): FollowingNavigator
}

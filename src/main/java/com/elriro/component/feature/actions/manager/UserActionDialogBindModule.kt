/*
 * Tells Hilt, in each fragment's component, to hand out UserActionsDialogManager wherever
 * IUserActionsDialogManager is injected, with no factory code of its own.
 */
package com.elriro.component.feature.actions.manager

import com.elriro.navigator.user.actions.IUserActionsDialogManager
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@Module
@InstallIn(FragmentComponent::class)
abstract class UserActionDialogBindModule {
    @Binds
    abstract fun bindUserActionsDialogManager(impl: UserActionsDialogManager): IUserActionsDialogManager
}

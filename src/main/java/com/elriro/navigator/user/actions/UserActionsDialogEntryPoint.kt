/*
 * Gives code that holds a fragment the IUserActionsDialogManager from Hilt's fragment component,
 * for the user actions dialog.
 */
package com.elriro.navigator.user.actions

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent

@EntryPoint
@InstallIn(FragmentComponent::class)
interface UserActionsDialogEntryPoint {
    val userActionDialog: IUserActionsDialogManager
}

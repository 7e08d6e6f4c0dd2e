package com.elriro.navigator.user.actions

import androidx.fragment.app.FragmentManager

interface IUserActionsDialogManager {
    /** The actions on another user's profile: block (the callback gets the user's id) or unblock. */
    fun showUserActionsProfileDialog(
        manager: FragmentManager,
        userId: Long,
        blockCallback: (Long) -> Unit,
        unblockCallback: () -> Unit,
    )
}

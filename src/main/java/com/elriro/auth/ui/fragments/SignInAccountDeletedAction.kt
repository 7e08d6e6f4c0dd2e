/*
 * Navigates back from the sign-in fragment, then has its profile navigator show the
 * account-deleted dialog.
 */
package com.elriro.auth.ui.fragments

import com.elriro.uiKit.common.navigateBack

internal class SignInAccountDeletedAction(
    private val fragment: SignInFragment
) : () -> Unit {

    override fun invoke() {
        fragment.navigateBack()
        fragment.userProfileNavigator.showAccountDeletedDialog(fragment)
    }
}

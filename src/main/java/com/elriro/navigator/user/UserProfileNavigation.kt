package com.elriro.navigator.user

import androidx.fragment.app.Fragment

interface UserProfileNavigation {

    /**
     * Tells the user that the account is scheduled for deletion and offers to recover it.
     */
    fun showAccountDeletedDialog(fragment: Fragment)
}

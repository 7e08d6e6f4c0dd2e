/*
 * Declares navigation from a fragment to the sign-up, email sign-in, password reset and auth
 * bottom sheet screens.
 */
package com.elriro.navigator.auth

import androidx.fragment.app.Fragment
import com.elriro.auth.domain.interactor.auth.AuthOption

interface AuthNavigator {

    fun toSignUpFragment(fragment: Fragment, authOption: AuthOption)

    /**
     * The email is optional and defaults to null.
     */
    fun toSignInWithEmailFragment(fragment: Fragment, email: String? = null)

    fun toResetPasswordFragment(fragment: Fragment, email: String? = null)

    fun toAuthBottomSheetFragment(fragment: Fragment)
}

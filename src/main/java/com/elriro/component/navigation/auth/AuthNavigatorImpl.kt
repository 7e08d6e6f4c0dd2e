/*
 * Moves between the authentication screens. Sign-up, email sign-in and password reset are reached
 * through the root fragment's NavController, with their option or email passed in a bundle. The
 * auth sheet is instead shown as a child dialog of the calling fragment.
 */
package com.elriro.component.navigation.auth

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.elriro.R
import com.elriro.auth.domain.interactor.auth.AuthOption
import com.elriro.auth.ui.fragments.AuthBottomSheetFragment
import com.elriro.auth.ui.fragments.ResetPasswordFragment
import com.elriro.auth.ui.fragments.SignInFragment
import com.elriro.auth.ui.fragments.SignUpFragment
import com.elriro.navigator.auth.AuthNavigator
import com.elriro.uiKit.common.rootFragment
import javax.inject.Inject

/**
 * The sheet opens over the calling screen; the full-screen steps are destinations of the main
 * graph.
 */
class AuthNavigatorImpl @Inject constructor() : AuthNavigator {

    override fun toSignUpFragment(fragment: Fragment, authOption: AuthOption) {
        // Navigating through rootFragment instead of fragment means a call from a nested or dialog
        // fragment still reaches the graph holding these ids. bundleOf accepts authOption only if
        // it is Serializable, Parcelable or another supported type; otherwise it throws
        // IllegalArgumentException.
        fragment.rootFragment.findNavController()
            .navigate(R.id.signUpFragment, bundleOf(SignUpFragment.AUTH_OPTION to authOption))
    }

    override fun toSignInWithEmailFragment(fragment: Fragment, email: String?) {
        // A null email is still put into the bundle, stored as a null value under the key.
        fragment.rootFragment.findNavController()
            .navigate(R.id.signInFragment, bundleOf(SignInFragment.EMAIL to email))
    }

    override fun toResetPasswordFragment(fragment: Fragment, email: String?) {
        fragment.rootFragment.findNavController()
            .navigate(R.id.resetPasswordFragment, bundleOf(ResetPasswordFragment.EMAIL to email))
    }

    override fun toAuthBottomSheetFragment(fragment: Fragment) {
        // The sheet goes to the calling fragment's childFragmentManager, so it belongs to that
        // fragment and is destroyed with it. The simple class name serves as its tag for
        // findFragmentByTag.
        AuthBottomSheetFragment().show(fragment.childFragmentManager, AuthBottomSheetFragment::class.java.simpleName)
    }
}

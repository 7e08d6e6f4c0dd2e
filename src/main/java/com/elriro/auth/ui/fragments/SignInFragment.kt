/*
 * Hosts SignInScreen in a fragment and turns its callbacks into navigation. On success it first
 * posts OnLoginEvent on the default EventBus. It then pops back to, and including, signUpFragment
 * if that is on the back stack, and otherwise just navigates back. Forgot-password hands the typed
 * email to authNavigator, and account deletion is handed to SignInAccountDeletedAction built with
 * this fragment.
 */
package com.elriro.auth.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.elriro.R
import com.elriro.auth.ui.screens.sign_in.SignInScreen
import com.elriro.navigator.auth.AuthNavigator
import com.elriro.navigator.user.UserProfileNavigation
import com.elriro.uiKit.common.navigateBack
import com.elriro.uikit.compose.theme.VotTakScreenTheme
import com.prinotra.vottak.events.auth.OnLoginEvent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus

/**
 * Sign-in with an email or username and a password. Opened with the email to fill in, if any.
 */
@AndroidEntryPoint(Fragment::class)
class SignInFragment : Hilt_SignInFragment() {

    /**
     * Hilt injects this before onCreateView runs, so the callbacks below can use it.
     */
    @Inject
    lateinit var authNavigator: AuthNavigator

    @Inject
    lateinit var userProfileNavigator: UserProfileNavigation

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            VotTakScreenTheme {
                // The callbacks capture this fragment, so they run against it for as long as the
                // composition lives, which is until its view is destroyed.
                SignInScreen(
                    initialEmail = arguments?.getString(EMAIL),
                    onBack = { navigateBack() },
                    onForgotPassword = { email -> authNavigator.toResetPasswordFragment(this@SignInFragment, email) },
                    onSignedIn = {
                        EventBus.getDefault().post(OnLoginEvent())
                        // Opened from the sign-up wizard's email step: the wizard closes too.
                        if (!findNavController().popBackStack(R.id.signUpFragment, true)) navigateBack()
                    },
                    onAccountDeleted = SignInAccountDeletedAction(this@SignInFragment)
                )
            }
        }
    }

    companion object {
        /**
         * The key callers pass the email under; SignInScreen gets null if it is missing.
         */
        const val EMAIL = "email"
    }
}

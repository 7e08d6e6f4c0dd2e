/*
 * Hosts the password-reset Compose flow in a fragment and picks the graph's start from the
 * optional email argument. A non-empty email selects the graph that pre-fills the field. A null or
 * empty one starts with a blank field, and the email is then passed on as an empty string.
 */
package com.elriro.auth.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Scaffold
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import com.elriro.auth.ui.navigation.Routes
import com.elriro.uikit.compose.theme.VotTakTheme
import dagger.hilt.android.AndroidEntryPoint

/**
 * Password reset, opened with the email to fill in, if any. Finishing goes back.
 */
@AndroidEntryPoint(Fragment::class)
class ResetPasswordFragment : Hilt_ResetPasswordFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // This is null when there are no arguments or when EMAIL is absent.
        val email = arguments?.getString(EMAIL)
        val startDestination = if (email.isNullOrEmpty()) {
            Routes.RESET_PASSWORD_NAV_GRAPH
        } else {
            Routes.RESET_PASSWORD_WITH_EMAIL_NAV_GRAPH
        }
        // Ties the composition to the fragment's view lifecycle, so it is disposed when that view
        // is destroyed rather than when it is detached.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            VotTakTheme {
                Scaffold { padding ->
                    ResetPasswordContent(padding, startDestination, email.orEmpty(), this@ResetPasswordFragment)(padding)
                }
            }
        }
    }

    companion object {
        /**
         * The key callers must put the email under; onCreateView reads it back.
         */
        const val EMAIL = "email"
    }
}

/*
 * Renders the password-reset flow as a callable object: invoking it composes AuthNavHost at the
 * given start destination with the email pre-filled. Leaving for email sign-in and finishing the
 * reset both call navigateBack on the owning fragment.
 */
package com.elriro.auth.ui.fragments

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import com.elriro.auth.ui.navigation.AuthNavHost
import com.elriro.uiKit.common.navigateBack

internal class ResetPasswordContent(
    private val scaffoldPadding: PaddingValues,
    private val startDestination: String,
    private val email: String,
    private val fragment: ResetPasswordFragment
) {

    // The outer scaffold padding is applied; the padding passed in is ignored.
    @Composable
    operator fun invoke(it: PaddingValues) {
        // rememberNavController keeps one controller across recompositions, so the host's back
        // stack survives redraws while this call stays composed.
        AuthNavHost(
            modifier = scaffoldPadding
                .let { padding ->
                    Modifier.padding(padding)
                },
            navController = rememberNavController(),
            startDestination = startDestination,
            emailToResetPassword = email,
            onNavigateToSignInWithEmail = {
                fragment.navigateBack()
            },
            onResetPasswordFinished = {
                fragment.navigateBack()
            }
        )
    }
}

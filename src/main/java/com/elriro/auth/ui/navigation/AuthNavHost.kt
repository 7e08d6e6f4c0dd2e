/*
 * Hosts the authentication flow in one Compose NavHost that registers five nested graphs on a
 * single shared NavHostController: bottom sheet, in-app sign-up, OAuth sign-up, reset password and
 * reset password with email. The caller chooses the entry point through startDestination. It
 * receives outcomes through the callbacks, which the host only hands to the graphs that use them.
 */
package com.elriro.auth.ui.navigation

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.elriro.auth.domain.interactor.auth.AuthOption
import com.elriro.auth.ui.navigation.bottom_sheet.bottomSheetGraph
import com.elriro.auth.ui.navigation.reset_password.resetPasswordGraph
import com.elriro.auth.ui.navigation.reset_password.resetPasswordWithEmailGraph
import com.elriro.auth.ui.navigation.sign_up.inAppSignUpGraph
import com.elriro.auth.ui.navigation.sign_up.oAuthSignUpGraph
import com.elriro.auth.ui.screens.bottom_sheet.common.AuthBottomSheetViewModel

/**
 * Length in milliseconds of every fade transition in the host below.
 */
internal const val ANIM_DURATION = 350

@Composable
fun AuthNavHost(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    bottomSheetViewModel: AuthBottomSheetViewModel? = null,
    facebookAuthEnabled: Boolean = true,
    startDestination: String,
    emailToResetPassword: String? = null,
    onResetPasswordFinished: () -> Unit = {},
    signUpAuthOption: AuthOption = AuthOption.IN_APP,
    onSignUpFinished: () -> Unit = {},
    onNavigateToSignInWithEmail: (String) -> Unit = {},
    onNavigateToSignUp: (AuthOption) -> Unit = {},
    onShowAccountDeletedDialog: () -> Unit = {},
    onDismiss: () -> Unit = {},
    onShowSnackbar: (String, String?, (() -> Unit)?) -> Unit = { _, _, _ -> },
) {
    // startDestination must name a destination registered by one of the five graph builders inside
    // this NavHost.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        route = Routes.AUTH_NAV_HOST,
        enterTransition = { fadeIn(animationSpec = tween(ANIM_DURATION)) },
        exitTransition = { fadeOut(animationSpec = tween(ANIM_DURATION)) },
        popEnterTransition = { fadeIn(animationSpec = tween(ANIM_DURATION)) },
        popExitTransition = { fadeOut(animationSpec = tween(ANIM_DURATION)) },
    ) {
        bottomSheetGraph(
            navController = navController,
            viewModel = bottomSheetViewModel,
            facebookAuthEnabled = facebookAuthEnabled,
            onNavigateToSignInWithEmail = { onNavigateToSignInWithEmail("") },
            onNavigateToSignUp = onNavigateToSignUp,
            onShowAccountDeletedDialog = onShowAccountDeletedDialog,
            onDismiss = onDismiss,
            onShowSnackbar = onShowSnackbar,
        )
        inAppSignUpGraph(
            navController = navController,
            onNavigateToAlreadySignedUp = onNavigateToSignInWithEmail,
            onSignUpFinished = onSignUpFinished,
        )
        // onSignUpFinished is shared with inAppSignUpGraph, so the callback alone cannot tell
        // which sign-up path completed.
        oAuthSignUpGraph(
            navController = navController,
            authOption = signUpAuthOption,
            onSignUpFinished = onSignUpFinished,
        )
        resetPasswordGraph(
            navController = navController,
            onResetPasswordFinished = { onNavigateToSignInWithEmail("") },
        )
        resetPasswordWithEmailGraph(
            navController = navController,
            emailToResetPassword = emailToResetPassword,
            onResetPasswordFinished = onResetPasswordFinished,
        )
    }
}

/*
 * Builds the password reset navigation as three composable destinations nested under one graph
 * route: email entry, code confirmation and new password. Two public entry points register the
 * same steps under different graph routes and differ only in whether the email field starts
 * filled. Every destination route starts with its graph route, so both graphs can sit in one
 * NavHost without their routes clashing. The email reaches the confirm step as a path argument.
 */
package com.elriro.auth.ui.navigation.reset_password

import android.net.Uri
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.elriro.auth.ui.navigation.Routes
import com.elriro.auth.ui.screens.reset_password.code.ConfirmEmailScreen
import com.elriro.auth.ui.screens.reset_password.email.EnterEmailScreen
import com.elriro.auth.ui.screens.reset_password.password.CreateNewPasswordScreen

private const val ENTER_EMAIL_SCREEN = "RESET_PASSWORD_ENTER_EMAIL_SCREEN"
private const val CONFIRM_EMAIL_SCREEN = "RESET_PASSWORD_CONFIRM_EMAIL_SCREEN"
private const val CREATE_NEW_PASSWORD_SCREEN = "RESET_PASSWORD_CREATE_NEW_PASSWORD_SCREEN"
/**
 * Name of the path argument that carries the address from the email step to the confirm step.
 */
private const val EMAIL_ARG = "email"

/**
 * Email, then the code mailed to it, then the new password.
 */
fun NavGraphBuilder.resetPasswordGraph(
    navController: NavController,
    onResetPasswordFinished: () -> Unit
) {
    // A null email leaves the email field empty.
    resetPasswordSteps(Routes.RESET_PASSWORD_NAV_GRAPH, null, navController, onResetPasswordFinished)
}

/**
 * The same steps, with the email field already filled in.
 */
fun NavGraphBuilder.resetPasswordWithEmailGraph(
    navController: NavController,
    emailToResetPassword: String?,
    onResetPasswordFinished: () -> Unit
) {
    resetPasswordSteps(
        Routes.RESET_PASSWORD_WITH_EMAIL_NAV_GRAPH, emailToResetPassword, navController, onResetPasswordFinished
    )
}

/**
 * With graphRoute "g", the start destination is "g/RESET_PASSWORD_ENTER_EMAIL_SCREEN" and the
 * confirm step is "g/RESET_PASSWORD_CONFIRM_EMAIL_SCREEN/{email}".
 */
private fun NavGraphBuilder.resetPasswordSteps(
    graphRoute: String,
    email: String?,
    navController: NavController,
    onResetPasswordFinished: () -> Unit
) {
    navigation(startDestination = "$graphRoute/$ENTER_EMAIL_SCREEN", route = graphRoute) {
        composable("$graphRoute/$ENTER_EMAIL_SCREEN") {
            EnterEmailScreen(
                initialEmail = email,
                onCodeSent = { sentTo ->
                    navController.navigate("$graphRoute/$CONFIRM_EMAIL_SCREEN/${Uri.encode(sentTo)}")
                }
            )
        }
        // A missing argument reaches ConfirmEmailScreen as an empty string, not null.
        composable("$graphRoute/$CONFIRM_EMAIL_SCREEN/{$EMAIL_ARG}") { entry ->
            ConfirmEmailScreen(
                email = entry.arguments?.getString(EMAIL_ARG).orEmpty(),
                onCodeConfirmed = { navController.navigate("$graphRoute/$CREATE_NEW_PASSWORD_SCREEN") }
            )
        }
        composable("$graphRoute/$CREATE_NEW_PASSWORD_SCREEN") {
            // The last step only calls the finish callback and pops nothing here; the caller
            // decides where to go next.
            CreateNewPasswordScreen(onPasswordCreated = onResetPasswordFinished)
        }
    }
}

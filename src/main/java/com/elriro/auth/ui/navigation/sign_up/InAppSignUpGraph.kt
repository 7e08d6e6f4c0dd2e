/*
 * Registers a nested in-app sign-up graph whose screens run in a fixed order: birth year,
 * username, password, email, then email confirmation. Each screen only reports that its step is
 * done, and the lambdas here turn that into a navigate call to the next route or a pop of the back
 * stack. The first two routes are built with getRouteWithGraph(graphRoute), while the last three
 * use the plain route. Leaving the flow is left to the caller through onNavigateToAlreadySignedUp
 * and onSignUpFinished.
 */
package com.elriro.auth.ui.navigation.sign_up

import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.elriro.auth.ui.screens.sign_up.code.ConfirmEmailScreen
import com.elriro.auth.ui.screens.sign_up.email.EnterEmailScreen
import com.elriro.auth.ui.screens.sign_up.password.CreatePasswordScreen
import com.elriro.auth.ui.screens.sign_up.username.CreateUsernameScreen
import com.elriro.auth.ui.screens.sign_up.year.ChooseBirthYearScreen

fun NavGraphBuilder.inAppSignUpGraph(
    navController: NavController,
    onNavigateToAlreadySignedUp: (authOption: String) -> Unit,
    onSignUpFinished: () -> Unit
) {
    // The same value is both this graph's route and the argument passed to getRouteWithGraph for
    // the first two screens.
    val graphRoute = "SIGN_UP_IN_APP_NAV_GRAPH_ROUTE"

    // startDestination is built by the same call as the first composable's route, so the two
    // strings match.
    navigation(
        startDestination = SignUpScreens.ChooseBirthYearScreen.getRouteWithGraph(graphRoute),
        route = graphRoute
    ) {

        // The birth year step has no back action here because it is where the graph starts.
        composable(SignUpScreens.ChooseBirthYearScreen.getRouteWithGraph(graphRoute)) {
            ChooseBirthYearScreen(
                onChooseBirthYear = {
                    navController.navigate(SignUpScreens.CreateUsernameScreen.getRouteWithGraph(graphRoute))
                }
            )
        }

        // navigateBack pops to the birth year screen, and navigateNext goes to the password screen
        // by its plain route.
        composable(SignUpScreens.CreateUsernameScreen.getRouteWithGraph(graphRoute)) {
            CreateUsernameScreen(
                navigateBack = { navController.popBackStack() },
                navigateNext = { navController.navigate(SignUpScreens.CreatePasswordScreen.route) }
            )
        }

        composable(SignUpScreens.CreatePasswordScreen.route) {
            CreatePasswordScreen(
                navigateBack = { navController.popBackStack() },
                navigateNext = { navController.navigate(SignUpScreens.EnterEmailScreen.route) }
            )
        }

        composable(SignUpScreens.EnterEmailScreen.route) {
            // remember, keyed on the callback, keeps one wrapper across recompositions and builds
            // a new one only when the caller passes a different callback. The value forwarded is
            // the entered email, although the caller's parameter is named authOption.
            val alreadySignedUpHandler =
                remember(onNavigateToAlreadySignedUp) { { email: String -> onNavigateToAlreadySignedUp(email) } }

            EnterEmailScreen(
                onNavigateToAlreadySignedUp = alreadySignedUpHandler,
                enterEmailAction = { navController.navigate(SignUpScreens.ConfirmEmailScreen.route) }
            )
        }

        // This is the final step, with no back or next action; completion is handed straight to
        // the caller.
        composable(SignUpScreens.ConfirmEmailScreen.route) {
            ConfirmEmailScreen(
                onSignUpFinished = onSignUpFinished
            )
        }
    }
}

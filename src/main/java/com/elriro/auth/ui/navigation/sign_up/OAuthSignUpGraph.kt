/*
 * Registers a nested navigation graph for signing up after OAuth. The birth-year screen is the
 * start destination, and choosing a year pushes the username screen. Finishing on the username
 * screen calls the caller's onSignUpFinished. Both screens get the same authOption. Every route is
 * the screen route combined with the graph route, so destinations and navigate calls must both use
 * getRouteWithGraph with the same graph route to match.
 */
package com.elriro.auth.ui.navigation.sign_up

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation

import com.elriro.auth.domain.interactor.auth.AuthOption
import com.elriro.auth.ui.screens.sign_up.username.CreateUsernameScreen
import com.elriro.auth.ui.screens.sign_up.year.ChooseBirthYearScreen

internal fun NavGraphBuilder.oAuthSignUpGraph(
    navController: NavController,
    authOption: AuthOption,
    onSignUpFinished: () -> Unit
) {
    navigation(
        startDestination = SignUpScreens.ChooseBirthYearScreen.getRouteWithGraph(SIGN_UP_OAUTH_NAV_GRAPH_ROUTE),
        route = SIGN_UP_OAUTH_NAV_GRAPH_ROUTE
    ) {
        // This route must equal the startDestination above, or the graph has no matching start
        // screen.
        composable(
            SignUpScreens.ChooseBirthYearScreen.getRouteWithGraph(
                SIGN_UP_OAUTH_NAV_GRAPH_ROUTE
            )
        ) {
            // navigate adds the username screen to the back stack, so going back returns to this
            // screen.
            ChooseBirthYearScreen(
                authOption = authOption,
                onChooseBirthYear = {
                    navController.navigate(
                        SignUpScreens.CreateUsernameScreen.getRouteWithGraph(SIGN_UP_OAUTH_NAV_GRAPH_ROUTE)
                    )
                }
            )
        }

        composable(
            SignUpScreens.CreateUsernameScreen.getRouteWithGraph(
                SIGN_UP_OAUTH_NAV_GRAPH_ROUTE
            )
        ) {
            CreateUsernameScreen(
                authOption = authOption,
                onSignUpFinished = onSignUpFinished,
                navigateToEnableNotifications = {}
            )
        }
    }
}

package com.elriro.auth.ui.navigation.sign_up

import com.elriro.auth.ui.navigation.Routes

internal const val SIGN_UP_OAUTH_NAV_GRAPH_ROUTE = Routes.SIGN_UP_OAUTH_NAV_GRAPH

/**
 * The sign-up steps. Both sign-up graphs hold the first two, so those are told apart by the
 * graph's route.
 */
sealed class SignUpScreens(val route: String) {
    object ChooseBirthYearScreen : SignUpScreens("CHOOSE_BIRTH_YEAR_SCREEN")
    object CreateUsernameScreen : SignUpScreens("CREATE_USERNAME_SCREEN")
    object CreatePasswordScreen : SignUpScreens("CREATE_PASSWORD_SCREEN")
    object EnterEmailScreen : SignUpScreens("ENTER_EMAIL_SCREEN")
    object ConfirmEmailScreen : SignUpScreens("CONFIRM_EMAIL_SCREEN")

    fun getRouteWithGraph(graphRoute: String): String = "$graphRoute/$route"
}

/*
 * Names the route of the auth NavHost and of each of its five nested graphs as compile-time
 * constants, so every reference shares one string.
 */
package com.elriro.auth.ui.navigation

internal object Routes {
    const val AUTH_NAV_HOST = "AUTH_NAV_HOST_ROUTE"
    const val BOTTOM_SHEET_NAV_GRAPH = "BOTTOM_SHEET_NAV_GRAPH_ROUTE"
    const val SIGN_UP_IN_APP_NAV_GRAPH = "SIGN_UP_IN_APP_NAV_GRAPH_ROUTE"
    const val SIGN_UP_OAUTH_NAV_GRAPH = "SIGN_UP_OAUTH_NAV_GRAPH_ROUTE"
    const val RESET_PASSWORD_NAV_GRAPH = "RESET_PASSWORD_NAV_GRAPH_ROUTE"
    const val RESET_PASSWORD_WITH_EMAIL_NAV_GRAPH = "RESET_PASSWORD_WITH_EMAIL_NAV_GRAPH_ROUTE"
}

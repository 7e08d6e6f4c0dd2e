package com.elriro.uikit.compose.navigation

/**
 * A screen of a Compose navigation graph. Its route is its class name unless it gives another.
 */
interface Destination {
    val route: String
        get() = javaClass.simpleName
}

/*
 * Lists the paywall's three destinations as singleton objects in a closed sealed set.
 */
package com.elriro.component.paywall.ui.navigation

import com.elriro.uikit.compose.navigation.Destination

internal sealed class PaywallScreens: Destination {
    object MainScreen : PaywallScreens()
    object ErrorDialog : PaywallScreens()
    object FeedbackDialog : PaywallScreens()
}

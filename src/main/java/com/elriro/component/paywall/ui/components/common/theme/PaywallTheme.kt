package com.elriro.component.paywall.ui.components.common.theme

import androidx.compose.runtime.Composable
import com.elriro.uikit.compose.theme.VotTakTheme

/**
 * The paywall draws on its own purple gradient within the app theme.
 */
@Composable
fun PaywallTheme(content: @Composable () -> Unit) {
    VotTakTheme(content = content)
}

/*
 * Holds three composable lambdas, each of which renders PaywallScreenContent with the sample
 * paywall state from DummyValues, its error set to null, and a no-op handler for every callback.
 * Each lambda is stored once in a val on this object, so callers get the same instance on every
 * access.
 */
package com.elriro.component.paywall.ui.main.v1

import androidx.compose.runtime.Composable
import com.elriro.component.paywall.ui.util.DummyValues

internal object `ComposableSingletons$PaywallScreenKt` {
    internal val lambda_1: @Composable () -> Unit =
        @Composable {
            // Each invocation runs copy() again, so a new state object is built on every call.
            PaywallScreenContent(
                uiState = DummyValues.paywallUiState.copy(error = null),
                onEvent = {},
                onSkipUpgradeClick = {},
                onCloseClick = {},
                onPackageChange = {},
                onPurchase = {},
            )
        }

    /**
     * Same body as lambda_1.
     */
    internal val lambda_2: @Composable () -> Unit =
        @Composable {
            PaywallScreenContent(
                uiState = DummyValues.paywallUiState.copy(error = null),
                onEvent = {},
                onSkipUpgradeClick = {},
                onCloseClick = {},
                onPackageChange = {},
                onPurchase = {},
            )
        }

    /**
     * Same body as lambda_1.
     */
    internal val lambda_3: @Composable () -> Unit =
        @Composable {
            PaywallScreenContent(
                uiState = DummyValues.paywallUiState.copy(error = null),
                onEvent = {},
                onSkipUpgradeClick = {},
                onCloseClick = {},
                onPackageChange = {},
                onPurchase = {},
            )
        }
}

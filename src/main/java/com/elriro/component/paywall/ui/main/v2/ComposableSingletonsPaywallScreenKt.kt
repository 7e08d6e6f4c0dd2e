/*
 * Holds three composable lambdas that each render PaywallScreenContent from
 * DummyValues.paywallUiState with its third property set to null, with every callback left as an
 * empty lambda. Each call builds a fresh copy of the state.
 */
package com.elriro.component.paywall.ui.main.v2

import androidx.compose.runtime.Composable
import com.elriro.component.paywall.ui.util.DummyValues

object ComposableSingletonsPaywallScreenKt {

    /**
     * Passing component1 and component2 back into copy keeps the first two properties unchanged,
     * so only the third becomes null, which requires that property to be nullable.
     */
    internal val lambda_1: @Composable () -> Unit = {
        PaywallScreenContent(
            // dummy state with its third field cleared
            uiState = DummyValues.paywallUiState.let { state ->
                state.copy(state.component1(), state.component2(), null)
            },
            onSelectPlan = {},
            onRestorePurchase = {},
            onShowDetails = {},
            onPurchaseTapped = {},
            onClosePressed = {},
        )
    }

    /**
     * Same as lambda_1, so taps on plan, restore, details, purchase or close do nothing.
     */
    internal val lambda_2: @Composable () -> Unit = {
        PaywallScreenContent(
            // dummy state with its third field cleared
            uiState = DummyValues.paywallUiState.let { state ->
                state.copy(state.component1(), state.component2(), null)
            },
            onSelectPlan = {},
            onRestorePurchase = {},
            onShowDetails = {},
            onPurchaseTapped = {},
            onClosePressed = {},
        )
    }

    /**
     * Identical to the other two, so an edit to one does not carry over to the others.
     */
    internal val lambda_3: @Composable () -> Unit = {
        PaywallScreenContent(
            // dummy state with its third field cleared
            uiState = DummyValues.paywallUiState.let { state ->
                state.copy(state.component1(), state.component2(), null)
            },
            onSelectPlan = {},
            onRestorePurchase = {},
            onShowDetails = {},
            onPurchaseTapped = {},
            onClosePressed = {},
        )
    }
}

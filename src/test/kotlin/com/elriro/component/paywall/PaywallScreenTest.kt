package com.elriro.component.paywall

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.rememberNavController
import com.android.billingclient.api.StandInStore
import com.elriro.component.paywall.ui.components.PaywallScreen
import com.elriro.component.paywall.ui.main.viewmodel.PaywallViewModel
import com.elriro.component.paywall.ui.navigation.PaywallNavigationHost
import com.elriro.component.paywall.ui.navigation.PaywallScreens
import com.elriro.remote_config.paywall.PaywallVariant
import com.google.gson.JsonObject
import com.prinotra.vottak.common.formatter.TimeFormatter
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test

/** The paywall screen in both layouts, its view model, and the purchase-error dialog. */
class PaywallScreenTest : PaywallAppTest() {

    @get:Rule
    val compose = createComposeRule()

    @Test
    fun theShortLayoutShowsTheStorePlansWithTheTrial() {
        show(PaywallVariant.SHORT)
        waitForText("Save 33%")
        compose.onNodeWithText("Start free trial").assertExists()
        // The trial button and the SHORT layout's own line show together.
        compose.onNodeWithText("New videos every day").performScrollTo().assertExists()
    }

    @Test
    fun theLongLayoutShowsTheBenefits() {
        show(PaywallVariant.LONG)
        waitForText("Save 33%")
        compose.onNodeWithText("Premium: more videos, no ads").performScrollTo().assertExists()
    }

    @Test
    fun aSubscriberSeesTheSubscriptionInsteadOfThePlans() {
        val userId = signIn()
        val expireAt = nowSeconds() + 5 * DAY
        // One record expiring 5 days ahead makes the user an active subscriber.
        server.state.subscriptions["user:$userId"] = CopyOnWriteArrayList(listOf(JsonObject().apply { addProperty("expireAt", expireAt) }))
        show(PaywallVariant.SHORT)
        waitForText("Continue")
        // The renewal date is the same TimeFormatter output the status holds for expireAt.
        compose.onNodeWithText("renews on ${TimeFormatter.timestampToTime(expireAt)}", substring = true).performScrollTo().assertExists()
        // The plans and their discount badge are hidden for a subscriber.
        compose.onNodeWithText("Save 33%").assertDoesNotExist()
    }

    @Test
    fun anUnpaidPurchaseOpensTheErrorDialogAndTryAgainAfterPaymentClosesIt() {
        signIn()
        // The same view model serves the screen and onUpgradeClick, so the plan bought is the one
        // selected on screen; it is set once plans load.
        val viewModel = PaywallViewModel(interactor)
        compose.setContent {
            val navController = rememberNavController()
            PaywallNavigationHost(
                navController = navController,
                viewModel = viewModel,
                paywallVariant = PaywallVariant.SHORT,
                onUpgradeClick = { buy(viewModel.container.stateFlow.value.selectedSubscription!!) },
                onClose = {},
                onOpenUrl = {},
                onPlayStoreClick = {},
                // As the fragment does.
                onPurchaseError = { navController.navigate(PaywallScreens.ErrorDialog.route) },
            )
        }
        waitForText("Start free trial")
        compose.onNodeWithText("Start free trial").performClick()
        waitForText("The purchase is not confirmed")
        // The store has taken the payment since: the server can now confirm the same token.
        server.state.storePurchases[StandInStore.purchases.last().purchaseToken] =
            JsonObject().apply { addProperty("expireAt", nowSeconds() + DAY) }
        compose.onNodeWithText("Try again").performClick()
        // "Continue" shows that the retried verification succeeded and the screen switched to
        // premium.
        waitForText("Continue")
        compose.onNodeWithText("The purchase is not confirmed").assertDoesNotExist()
        // Closing the dialog alone is not enough; the view model must also have cleared its error
        // flag.
        assertFalse(viewModel.container.stateFlow.value.isPurchaseError)
    }

    private fun show(variant: PaywallVariant) {
        val viewModel = PaywallViewModel(interactor)
        // The five callbacks are left empty because these tests only look at the screen.
        compose.setContent { PaywallScreen(viewModel, variant, {}, {}, {}, {}, {}) }
    }

    private fun waitForText(text: String) {
        // Times out after 10000 ms, which fails the test.
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }
}

/*
 * Builds the paywall's navigation: a NavHost holding one nested graph that opens on the main
 * paywall screen, with an error dialog and a feedback dialog stacked over it. The main screen gets
 * the caller's callbacks and view model unchanged, while the error dialog reports to the shared
 * view model before closing itself.
 */
package com.elriro.component.paywall.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import com.elriro.component.feedback.ui.FeedbackDialog
import com.elriro.component.paywall.ui.components.PaywallScreen
import com.elriro.component.paywall.ui.components.error_dialog.ErrorDialog
import com.elriro.component.paywall.ui.main.viewmodel.PaywallViewModel
import com.elriro.remote_config.paywall.PaywallVariant

@Composable
fun PaywallNavigationHost(
    navController: NavHostController,
    viewModel: PaywallViewModel,
    paywallVariant: PaywallVariant,
    onUpgradeClick: () -> Unit,
    onClose: () -> Unit,
    onOpenUrl: (String) -> Unit,
    onPlayStoreClick: () -> Unit,
    onPurchaseError: () -> Unit
) {
    val paywallStartDestination = PaywallScreens.MainScreen.route

    // The host starts at the nested graph's route, so opening the host enters the graph, which
    // then shows its own start destination, the main screen.
    NavHost(
        navController = navController,
        startDestination = PAYWALL_GRAPH_ROUTE,
        route = PAYWALL_HOST_ROUTE
    ) {
        navigation(
            route = PAYWALL_GRAPH_ROUTE,
            startDestination = paywallStartDestination
        ) {
            composable(PaywallScreens.MainScreen.route) {
                PaywallScreen(
                    viewModel,
                    paywallVariant,
                    onUpgradeClick,
                    onClose,
                    onOpenUrl,
                    onPlayStoreClick,
                    onPurchaseError
                )
            }

            dialog(PaywallScreens.ErrorDialog.route) {
                // Feedback pushes the feedback dialog on top, keeping the error dialog on the back
                // stack. Cancel ends the purchase error and Try again retries the purchase in the
                // view model, then each pops back to the main screen.
                ErrorDialog(
                    onFeedbackClick = {
                        navController.navigate(PaywallScreens.FeedbackDialog.route)
                    },
                    onCancelClick = {
                        viewModel.endPurchaseError()
                        navController.navigateUp()
                    },
                    onTryAgainClick = {
                        viewModel.retryPurchase()
                        navController.navigateUp()
                    }
                )
            }

            dialog(PaywallScreens.FeedbackDialog.route) {
                // navigateUp pops only the feedback dialog, so the error dialog beneath it shows
                // again.
                FeedbackDialog(
                    onFeedbackSent = {
                        navController.navigateUp()
                    }
                )
            }
        }
    }
}

private const val PAYWALL_HOST_ROUTE = "PAYWALL_NAV_HOST_ROUTE"
private const val PAYWALL_GRAPH_ROUTE = "PAYWALL_NAV_GRAPH_ROUTE"

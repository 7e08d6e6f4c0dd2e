/*
 * Renders the paywall from the view model's state by collecting the Orbit state, reporting a
 * pending purchase error through a callback, then choosing a screen by loading state. On success,
 * the private helper picks the short or long layout from the remote-config variant. The view
 * model's subscription-type change is passed on as the selection handler.
 */
package com.elriro.component.paywall.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elriro.component.paywall.domain.subscription.info.SubscriptionInfo
import com.elriro.component.paywall.ui.R
import com.elriro.component.paywall.ui.main.viewmodel.LoadingState
import com.elriro.component.paywall.ui.main.viewmodel.PaywallScreenUiState
import com.elriro.component.paywall.ui.main.viewmodel.PaywallViewModel
import com.elriro.remote_config.paywall.PaywallVariant
import com.elriro.uikit.compose.screen.error.ErrorScreenSnackBar
import com.elriro.uikit.compose.screen.load.LoadingScreen
import org.orbitmvi.orbit.compose.collectAsState

@Composable
fun PaywallScreen(
  viewModel: PaywallViewModel,
  paywallVariant: PaywallVariant,
  onUpgradeClick: () -> Unit,
  onClose: () -> Unit,
  onOpenUrl: (url: String) -> Unit,
  onPlayStoreClick: () -> Unit,
  onPurchaseError: () -> Unit
) {
  // collectAsState subscribes to the view model's state, so the body recomposes on each new state,
  // and .value reads the current snapshot.
  val state = viewModel.collectAsState().value

  // Called straight from the composable body while isPurchaseError is true; the dialog's Cancel and
  // Try again clear it, so each failed purchase opens the dialog once.
  if (state.isPurchaseError) onPurchaseError()

  when (state.loadingState) {
    // On error the loading screen stays behind a snackbar whose cancel action calls onClose.
    LoadingState.ERROR -> {
      LoadingScreen()
      ErrorScreenSnackBar(
        stringResource(R.string.error),
        stringResource(R.string.button_cancel),
        onClose
      )
    }

    LoadingState.SUCCESS -> {
      PaywallVariant(
        state,
        paywallVariant,
        onUpgradeClick,
        onClose,
        onOpenUrl,
        viewModel::changeSelectedSubscriptionType,
        onPlayStoreClick
      )
    }

    LoadingState.LOADING -> {
      LoadingScreen()
    }

    else -> {}
  }
}

@Composable
private fun PaywallVariant(
  state: PaywallScreenUiState,
  variant: PaywallVariant?,
  onUpgradeClick: () -> Unit,
  onClose: () -> Unit,
  onOpenUrl: (url: String) -> Unit,
  onChangeSelectedSubscriptionType: (SubscriptionInfo) -> Unit,
  onPlayStoreClick: () -> Unit
) {
  // The variant is nullable here; null or any value other than SHORT or LONG renders nothing,
  // leaving the success state blank.
  when (variant) {
    // Fully qualified names are needed because both layouts share the name PaywallScreen with the
    // outer composable, and both receive the same arguments.
    PaywallVariant.SHORT -> com.elriro.component.paywall.ui.main.v1.PaywallScreen(
      state = state,
      onClose = onClose,
      onUpgradeClick = onUpgradeClick,
      onUrlClick = onOpenUrl,
      onChangeSelectedSubscriptionType = onChangeSelectedSubscriptionType,
      onPlayStoreClick = onPlayStoreClick
    )

    PaywallVariant.LONG -> com.elriro.component.paywall.ui.main.v2.PaywallScreen(
      state = state,
      onClose = onClose,
      onUpgradeClick = onUpgradeClick,
      onUrlClick = onOpenUrl,
      onChangeSelectedSubscriptionType = onChangeSelectedSubscriptionType,
      onPlayStoreClick = onPlayStoreClick
    )

    else -> Unit
  }
}

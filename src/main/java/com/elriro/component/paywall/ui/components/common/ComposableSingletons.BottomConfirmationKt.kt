/*
 * Holds four sample setups of BottomConfirmation, each given no-op dismiss and confirm callbacks
 * plus DummyValues data, and each paired with a wrapper that shows it in a full-width Surface. The
 * odd-numbered lambdas build the content. The even-numbered ones pass that content to Surface by
 * reference, so editing an odd lambda also changes its wrapper. The variants differ only in the
 * premiumStatus they pass: the dummy value unchanged, isEligibleForTrial set to false, or a
 * positional copy. Every variant uses !!, so a null dummy premiumStatus throws a
 * NullPointerException when that lambda is composed.
 */
package com.elriro.component.paywall.ui.components.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.elriro.component.paywall.ui.util.DummyValues

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$BottomConfirmationKt` {
  /**
   * Baseline variant that passes the dummy premium status unchanged.
   */
  internal val lambda_1: @Composable () -> Unit = @Composable {
        BottomConfirmation(
            onDismiss = {},
            onConfirm = {},
            subscriptionInfo = DummyValues.subscriptionInfo,
            premiumStatus = DummyValues.paywallUiState.premiumStatus!!
        )
    }

  internal val lambda_2: @Composable () -> Unit = @Composable {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            content = `ComposableSingletons$BottomConfirmationKt`.lambda_1
        )
    }

  /**
   * copy keeps every other property of the dummy status and only sets isEligibleForTrial to false.
   */
  internal val lambda_3: @Composable () -> Unit = @Composable {
        BottomConfirmation(
            onDismiss = {},
            onConfirm = {},
            subscriptionInfo = DummyValues.subscriptionInfo,
            premiumStatus = DummyValues.paywallUiState.premiumStatus!!.copy(
                isEligibleForTrial = false
            )
        )
    }

  internal val lambda_4: @Composable () -> Unit = @Composable {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            content = `ComposableSingletons$BottomConfirmationKt`.lambda_3
        )
    }

  /**
   * This is a positional copy: the first constructor property becomes null and the second becomes
   * false, and all others come from the dummy status.
   */
  internal val lambda_5: @Composable () -> Unit = @Composable {
        BottomConfirmation(
            onDismiss = {},
            onConfirm = {},
            subscriptionInfo = DummyValues.subscriptionInfo,
            premiumStatus = DummyValues.paywallUiState.premiumStatus!!.copy(
                null, false
            )
        )
    }

  internal val lambda_6: @Composable () -> Unit = @Composable {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            content = `ComposableSingletons$BottomConfirmationKt`.lambda_5
        )
    }

  /**
   * Same arguments as lambda_1.
   */
  internal val lambda_7: @Composable () -> Unit = @Composable {
        BottomConfirmation(
            onDismiss = {},
            onConfirm = {},
            subscriptionInfo = DummyValues.subscriptionInfo,
            premiumStatus = DummyValues.paywallUiState.premiumStatus!!
        )
    }

  internal val lambda_8: @Composable () -> Unit = @Composable {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            content = `ComposableSingletons$BottomConfirmationKt`.lambda_7
        )
    }
}

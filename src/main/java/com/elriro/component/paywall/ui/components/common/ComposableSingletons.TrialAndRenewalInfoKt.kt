/*
 * Supplies two sample setups of TrialAndRenewalInfo built from DummyValues. Each is shown by the
 * next lambda in a Surface that has no modifier. Both read the dummy premiumStatus through !!,
 * which throws if it is null.
 */
package com.elriro.component.paywall.ui.components.common

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

import com.elriro.component.paywall.ui.util.DummyValues

@Suppress("ktlint:standard:function-naming")
object `ComposableSingletons$TrialAndRenewalInfoKt` {
  internal val lambda_1: @Composable () -> Unit = @Composable {
        // let binds the dummy status to it, so copy can pass the status's own isEligibleForTrial
        // as the second argument while setting the first property to null.
        TrialAndRenewalInfo(subscriptionInfo = DummyValues.subscriptionInfo,
            premiumStatus = DummyValues.paywallUiState.premiumStatus!!.let { it.copy(null,
                it.isEligibleForTrial) })
    }

  internal val lambda_2: @Composable () -> Unit = @Composable {
        Surface(content = `ComposableSingletons$TrialAndRenewalInfoKt`.lambda_1)
    }

  internal val lambda_3: @Composable () -> Unit = @Composable {
        // Passes the dummy status unchanged, for comparison with lambda_1.
        TrialAndRenewalInfo(subscriptionInfo = DummyValues.subscriptionInfo,
            premiumStatus = DummyValues.paywallUiState.premiumStatus!!)
    }

  internal val lambda_4: @Composable () -> Unit = @Composable {
        Surface(content = `ComposableSingletons$TrialAndRenewalInfoKt`.lambda_3)
    }
}

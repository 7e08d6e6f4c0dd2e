/*
 * Builds the paywall's centered footer text: a renewal notice, preceded by a trial-period notice
 * with the formatted full price when the user has no past subscriptions. The two previews render
 * it once with the preview status and once with past subscriptions set, so only the renewal text
 * shows.
 */
package com.elriro.component.paywall.ui.components.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.elriro.component.paywall.domain.status.PremiumStatus
import com.elriro.component.paywall.domain.subscription.info.SubscriptionInfo
import com.elriro.component.paywall.ui.components.common.theme.PaywallTheme
import com.elriro.component.paywall.ui.util.toFullPriceString
import com.elriro.component.paywall.ui.R
import com.elriro.uikit.compose.theme.white
import com.elriro.uikit.compose.theme.votTakTypography

/**
 * A null status counts as no past subscriptions, so those users also see the trial notice;
 * fillMaxWidth is added to the given modifier so the centered text spans the full row.
 */
@Composable
internal fun TrialAndRenewalInfo(
    modifier: Modifier = Modifier,
    subscriptionInfo: SubscriptionInfo,
    status: PremiumStatus?,
) {
    Text(
        buildString {
            // The trial notice is only shown to users who never subscribed before
            if (status == null || !status.hadSubscriptions) {
                append(stringResource(R.string.trial_period_info, subscriptionInfo.toFullPriceString()))
                // The space separates the trial sentence from the renewal sentence, and is skipped
                // with it so the text never starts with a space.
                append(" ")
            }
            // Appended in every case, so the text is never empty.
            append(stringResource(R.string.renewal_info))
        },
        modifier = modifier.fillMaxWidth(),
        color = white,
        textAlign = TextAlign.Center,
        style = votTakTypography.bodyMedium,
    )
}

//#region Previews

@Composable
private fun TrialAndRenewalInfoPreview() {
    PaywallTheme {
        TrialAndRenewalInfo(
            subscriptionInfo = PreviewSubscriptionInfo,
            status = PreviewPremiumStatus,
        )
    }
}

/**
 * Same inputs as the first preview except hadSubscriptions is true, which skips the trial branch
 * and leaves only the renewal notice.
 */
@Composable
private fun TrialAndRenewalInfoHadSubscriptionsPreview() {
    PaywallTheme {
        TrialAndRenewalInfo(
            subscriptionInfo = PreviewSubscriptionInfo,
            status = PreviewPremiumStatus.copy(hadSubscriptions = true),
        )
    }
}

//#endregion Previews

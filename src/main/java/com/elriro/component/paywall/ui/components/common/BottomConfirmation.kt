/*
 * Renders the paywall's bottom confirmation block: an optional trial-and-price summary above a
 * gradient button, on a purple background padded to clear the system bars. BottomConfirmation
 * reads PremiumStatus to decide whether the summary appears, which label the button shows and
 * which callback it fires. InfoAnnotatedText builds the summary from SubscriptionInfo alone. The
 * private previews cover combinations of past subscriptions and the two preview plan models.
 */
package com.elriro.component.paywall.ui.components.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import com.elriro.component.paywall.domain.status.PremiumStatus
import com.elriro.component.paywall.domain.subscription.info.SubscriptionInfo
import com.elriro.component.paywall.ui.R
import com.elriro.component.paywall.ui.components.common.theme.PaywallDimens
import com.elriro.component.paywall.ui.components.common.theme.PaywallTheme
import com.elriro.component.paywall.ui.util.toFullPriceString
import com.elriro.uikit.compose.component.button.gradient_button.GradientTextButtonDefault
import com.elriro.uikit.compose.component.resource.pluralResource
import com.elriro.uikit.compose.theme.Dimens
import com.elriro.uikit.compose.theme.purple900
import com.elriro.uikit.compose.theme.votTakTypography
import com.elriro.uikit.compose.theme.white

/**
 * A null premiumStatus is handled like a status with no subscription and hadSubscriptions not
 * true, so it gets the summary, the get_trial label and onBuyClick.
 */
@Composable
fun BottomConfirmation(
    modifier: Modifier = Modifier,
    onBuyClick: () -> Unit,
    onExitClick: () -> Unit,
    subscriptionInfo: SubscriptionInfo,
    premiumStatus: PremiumStatus?,
) {
    Column(
        modifier = modifier
            .background(purple900)
            .wrapContentHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The summary is shown only when there is no current subscription, so a subscribed user
        // sees only the button.
        if (premiumStatus?.subscription == null) InfoAnnotatedText(subscriptionInfo)

        // Branch order matters: a current subscription wins over hadSubscriptions, so
        // hadSubscriptions = true with a subscription set still yields continue_btn. Only a null
        // or false hadSubscriptions falls through to get_trial.
        val textId = when {
            premiumStatus?.subscription != null -> R.string.continue_btn
            premiumStatus?.hadSubscriptions == true -> R.string.subscribe_now
            else -> R.string.get_trial
        }

        // Uses the same condition as the first label branch, so continue_btn always pairs with
        // onExitClick and both other labels pair with onBuyClick.
        val onClick = if (premiumStatus?.subscription != null) onExitClick else onBuyClick

        GradientTextButtonDefault(
            modifier = Modifier.padding(
                start = PaywallDimens.paddingHorizontalDefault,
                top = Dimens.paddingDefault,
                end = PaywallDimens.paddingHorizontalDefault,
                bottom = Dimens.paddingDefault
            ),
            text = stringResource(textId),
            onClick = onClick
        )
        // Reserves height equal to the bottom system-bar inset so the button sits above the
        // navigation bar.
        Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
    }
}

@Composable
private fun InfoAnnotatedText(subscriptionInfo: SubscriptionInfo) {
    // The spans take size, weight and family from bodyMedium but force white text for contrast on
    // purple900.
    val bodyMedium = votTakTypography.bodyMedium
    val textStyle = SpanStyle(
        color = white,
        fontSize = bodyMedium.fontSize,
        fontWeight = bodyMedium.fontWeight,
        fontFamily = bodyMedium.fontFamily
    )
    val textStyleBold = textStyle.copy(
        fontWeight = FontWeight.Bold
    )
    Text(
        text = buildAnnotatedString {
            // The trial line and its line break are added only when both freePeriod and its count
            // are non-null; otherwise the text is the price alone. The count is passed as both
            // plural quantity and format argument, so 7 selects the form for 7 and fills 7 into
            // it.
            subscriptionInfo.freePeriod?.count?.let { trialLength ->
                withStyle(textStyle) {
                    append(pluralResource(R.plurals.trial_duration_then_plural, trialLength, trialLength))
                }
                append("\n")
            }

            withStyle(textStyleBold) {
                // The price is always appended, in bold, after any trial line.
                append(subscriptionInfo.toFullPriceString())
            }
        },
        textAlign = TextAlign.Center,
        modifier = Modifier
            .padding(top = Dimens.paddingMedium)
    )
}

@Preview
@Composable
private fun BottomConfirmationPreview() {
    PaywallTheme {
        BottomConfirmation(
            premiumStatus = PremiumStatus(
                hadSubscriptions = false,
                subscription = null
            ),
            subscriptionInfo = previewAnnualModel.toInfo(),
            onBuyClick = {},
            onExitClick = {}
        )
    }
}

/**
 * Differs from the preview above only in hadSubscriptions = true, which switches the label from
 * get_trial to subscribe_now.
 */
@Preview
@Composable
private fun BottomConfirmationNoSubscription() {
    PaywallTheme {
        BottomConfirmation(
            premiumStatus = PremiumStatus(
                hadSubscriptions = true,
                subscription = null
            ),
            subscriptionInfo = previewAnnualModel.toInfo(),
            onBuyClick = {},
            onExitClick = {}
        )
    }
}

/**
 * Same status as the first preview but built from previewTrialAnnualModel.
 */
@Preview
@Composable
private fun BottomConfirmationNoSubscriptionTrial() {
    PaywallTheme {
        BottomConfirmation(
            premiumStatus = PremiumStatus(
                hadSubscriptions = false,
                subscription = null
            ),
            subscriptionInfo = previewTrialAnnualModel.toInfo(),
            onBuyClick = {},
            onExitClick = {}
        )
    }
}

/**
 * Pairs hadSubscriptions = true with the trial model, giving the subscribe_now label over that
 * model's summary.
 */
@Preview
@Composable
private fun BottomConfirmationPreviewAr() {
    PaywallTheme {
        BottomConfirmation(
            premiumStatus = PremiumStatus(
                hadSubscriptions = true,
                subscription = null
            ),
            subscriptionInfo = previewTrialAnnualModel.toInfo(),
            onBuyClick = {},
            onExitClick = {}
        )
    }
}

/*
 * Shows a row of subscription cards for the user to pick from, optionally headed by a highlighted
 * title, and shows nothing once the premium status carries a subscription. Each entry becomes one
 * card; the selected one gets a slightly larger weight in the row. The cards share two remembered
 * text styles for their prices. Any card can report a smaller style through its resize callbacks,
 * so every card recomposes with the smallest size reported so far. Taps are passed on only for
 * cards that are not already selected.
 */
package com.elriro.component.paywall.ui.components.common.subscriptionTypes

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import com.elriro.component.paywall.domain.status.PremiumStatus
import com.elriro.component.paywall.domain.subscription.info.SubscriptionInfo
import com.elriro.component.paywall.ui.R
import com.elriro.component.paywall.ui.components.common.PreviewPremiumStatus
import com.elriro.component.paywall.ui.components.common.TextWithGoldenHighlight
import com.elriro.component.paywall.ui.components.common.previewSubscriptions
import com.elriro.component.paywall.ui.components.common.theme.PaywallDimens
import com.elriro.component.paywall.ui.components.common.theme.PaywallTheme
import com.elriro.uikit.compose.theme.Dimens
import com.elriro.uikit.compose.theme.votTakTypography

/**
 * Row weight for an unselected card. With three cards and one selected, the total is 1.05 + 1 + 1
 * = 3.05, so the selected card takes about 34.4% of the free width and each other card about
 * 32.8%.
 */
const val DEFAULT_WEIGHT = 1f

const val SELECTED_WEIGHT = 1.05f

@Composable
public fun SubscriptionTypes(
    modifier: Modifier = Modifier,
    subscriptions: List<SubscriptionInfo>,
    selectedSubscriptionType: SubscriptionInfo?,
    onSubscriptionTypeClick: (SubscriptionInfo) -> Unit,
    showTitle: Boolean = false,
    premiumStatus: PremiumStatus?,
) {
    // A null premiumStatus still shows the cards; only a non-null subscription inside it hides
    // them.
    if (premiumStatus?.subscription != null) {
        // Nothing is shown when the user already has a subscription
        return
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title is off by default and only shown when the caller asks for it.
        if (showTitle) {
            TextWithGoldenHighlight(
                text = stringArrayResource(R.array.start_journey_title),
                highlightedText = arrayOf(
                    stringResource(R.string.start_journey_title_highlighted),
                ),
                style = votTakTypography.titleMedium.copy(
                    letterSpacing = .54.sp,
                ),
            )

            // The gap below the title exists only with the title, so without it the row starts at
            // the top.
            Spacer(modifier = Modifier.height(Dimens.paddingDefault))
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(PaywallDimens.subTypesSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Shared across all cards so the prices shrink to the smallest fitting size
            val priceFullTextStyle = remember { mutableStateOf(votTakTypography.bodyLarge) }
            // These states are remembered without keys, so a reduced size stays after
            // recomposition, even if the list of subscriptions changes.
            val pricePerMonthTextStyle = remember { mutableStateOf(votTakTypography.labelMedium) }
            // Cards are matched to the selection with ==. A null selection leaves every card at
            // the default weight.
            subscriptions.forEach { subscription ->
                val isSelected = subscription == selectedSubscriptionType

                // Clicking the already selected card does nothing, so the callback fires only when
                // the choice changes.
                SubscriptionTypeCard(
                    modifier = Modifier.weight(
                        weight = if (isSelected) SELECTED_WEIGHT else DEFAULT_WEIGHT,
                    ),
                    subscriptionInfo = subscription,
                    isSelected = isSelected,
                    onClick = {
                        if (isSelected.not()) onSubscriptionTypeClick(subscription)
                    },
                    priceFullTextStyle = priceFullTextStyle.value,
                    pricePerMonthTextStyle = pricePerMonthTextStyle.value,
                    onPriceFullTextStyleResized = remember(priceFullTextStyle) {
                        { priceTextStyle: TextStyle ->
                            if (priceFullTextStyle.value.fontSize.value > priceTextStyle.fontSize.value) {
                                // Only a smaller font replaces the shared style. For example, 16sp
                                // becomes 14sp when a card reports 14sp, and a later 15sp report
                                // is ignored. The size therefore only ever decreases.
                                priceFullTextStyle.value = priceTextStyle
                            }
                        }
                    },
                    onPricePerMonthTextStyleResized = remember(pricePerMonthTextStyle) {
                        { perMonthPriceTextStyle: TextStyle ->
                            if (pricePerMonthTextStyle.value.fontSize.value > perMonthPriceTextStyle.fontSize.value) {
                                // Same shrink-only rule for the per-month price, kept apart from
                                // the full price so each has its own size.
                                pricePerMonthTextStyle.value = perMonthPriceTextStyle
                            }
                        }
                    },
                )
            }
        }
    }
}

@Preview(showBackground = false)
@Composable
private fun SubscriptionTypesPreview() {
    PaywallTheme {
        // Preview with the second entry selected and a no-op click handler. Whether the cards
        // appear depends on PreviewPremiumStatus having no subscription.
        SubscriptionTypes(
            subscriptions = previewSubscriptions,
            selectedSubscriptionType = previewSubscriptions[1],
            onSubscriptionTypeClick = {},
            premiumStatus = PreviewPremiumStatus,
        )
    }
}

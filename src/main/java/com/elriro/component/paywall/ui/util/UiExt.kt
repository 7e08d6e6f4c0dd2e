/*
 * Builds the full-price label for a subscription from Android string resources, so it can only be
 * called from a composable. The branch is chosen by the period type. Day and Week periods give an
 * empty string.
 */
package com.elriro.component.paywall.ui.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.elriro.component.paywall.domain.subscription.info.Period
import com.elriro.component.paywall.domain.subscription.info.SubscriptionInfo
import com.elriro.component.paywall.ui.R
import com.elriro.uikit.compose.component.resource.pluralResource

@Composable
fun SubscriptionInfo.toFullPriceString(): String = when (priceInfo.period) {
    is Period.Day -> ""
    is Period.Week -> ""
    is Period.Month -> {
        // With more than one month, the count picks the plural form and is also passed as a format
        // argument. For example, Month(3) passes priceFull and 3.
        if (priceInfo.period.count > 1) {
            pluralResource(
                R.plurals.price_each_month_plural,
                priceInfo.period.count,
                priceInfo.priceFull, priceInfo.period.count
            )
        } else {
            // A count of 1, or any count not above 1, uses the singular per-month string.
            stringResource(R.string.price_per_month, priceInfo.priceFull)
        }
    }
    is Period.Year -> {
        stringResource(R.string.price_per_year, priceInfo.priceFull)
    }
}

/*
 * Fixed sample data for the paywall screen, built once when the object is first accessed. A single
 * base SubscriptionInfo is defined, and the screen state derives all its products from it. Each
 * derived product is a copy of the base that changes only the billing period inside its PriceInfo.
 */
package com.elriro.component.paywall.ui.util

import com.elriro.component.paywall.domain.status.PremiumStatus
import com.elriro.component.paywall.domain.subscription.info.Period
import com.elriro.component.paywall.domain.subscription.info.PriceInfo
import com.elriro.component.paywall.domain.subscription.info.SubscriptionInfo
import com.elriro.component.paywall.ui.main.viewmodel.LoadingState
import com.elriro.component.paywall.ui.main.viewmodel.PaywallScreenUiState

object DummyValues {

    /**
     * The base product has a 3-day introductory period and bills every 2 months. The other paywall
     * values are copied from it.
     */
    val subscriptionInfo: SubscriptionInfo =
        SubscriptionInfo(
            productId = "habitasse",
            planId = "maecenas",
            introductoryPeriod = Period.Day(3),
            priceInfo = PriceInfo(
                priceForMonth = "\$15",
                period = Period.Month(2),
                priceFull = "\$19999999",
                priceFullNumberFormat = "$",
                priceFullMicros = 1152,
                discount = 34f,
            )
        )

    /**
     * The three products bill every 3 months, every year and every month. selectedProduct is the
     * unmodified base, whose 2-month period differs from all three listed products.
     */
    val paywallUiState: PaywallScreenUiState =
        PaywallScreenUiState(
            products = listOf(
                subscriptionInfo.copy(
                    priceInfo = subscriptionInfo.priceInfo.copy(period = Period.Month(3)),
                ),
                subscriptionInfo.copy(
                    priceInfo = subscriptionInfo.priceInfo.copy(period = Period.Year(1)),
                ),
                subscriptionInfo.copy(
                    priceInfo = subscriptionInfo.priceInfo.copy(period = Period.Month(1)),
                ),
            ),
            selectedProduct = subscriptionInfo,
            status = PremiumStatus(
                premiumStatus = PremiumStatus.Subscription(
                    timestamp = 1630454400,
                    isInTrial = false,
                    lastValidationDateFormatted = "2021-09-01",
                ),
                isProfile = true,
            ),
            uiState = LoadingState.ERROR,
            isError = false,
            closeReason = null,
        )
}

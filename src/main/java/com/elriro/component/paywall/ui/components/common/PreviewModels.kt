/*
 * Builds fake SubscriptionInfo values for Compose previews from store-like plan data, with prices
 * given in micros. PreviewPlan.toInfo derives the full and per-month price strings from those
 * micros. The top-level values below are each built once from it.
 */
package com.elriro.component.paywall.ui.components.common

import com.elriro.component.paywall.domain.status.PremiumStatus
import com.elriro.component.paywall.domain.subscription.info.Period
import com.elriro.component.paywall.domain.subscription.info.PriceInfo
import com.elriro.component.paywall.domain.subscription.info.SubscriptionInfo

/**
 * Preview data: a plan as the store describes it.
 */
internal class PreviewPlan(
    private val basePlanId: String,
    private val priceMicros: Long,
    private val period: Period,
    private val freePeriod: Period? = null,
) {
    fun toInfo(): SubscriptionInfo {
        // Converts micros to currency units: 39_990_000 gives 39.99.
        val price = priceMicros / 1_000_000f
        // The per-month fields divide by the month count that the plan's Period reports, both as a
        // display string and as micros.
        val months = period.toMonth().count
        return SubscriptionInfo(
            offerToken = basePlanId,
            basePlanId = basePlanId,
            freePeriod = freePeriod,
            priceInfo = PriceInfo(
                priceFull = "$$price",
                period = period,
                pricePerMonth = "$${price / months}",
                currencySymbol = "$",
                priceMicros = priceMicros,
                pricePerMonthMicros = priceMicros / months.toFloat(),
            ),
        )
    }
}

internal val previewAnnualModel = PreviewPlan("year", 39_990_000, Period.Year(1))

/**
 * The same annual plan as previewAnnualModel, plus a free period of Period.Day(7).
 */
internal val previewTrialAnnualModel = PreviewPlan("year", 39_990_000, Period.Year(1), Period.Day(7))

/**
 * Kept in this order: three-month, annual, monthly.
 */
internal val previewSubscriptions = listOf(
    PreviewPlan("3-month", 11_990_000, Period.Month(3)).toInfo(),
    previewAnnualModel.toInfo(),
    PreviewPlan("month", 4_990_000, Period.Month(1)).toInfo(),
)

internal val PreviewSubscriptionInfo = previewTrialAnnualModel.toInfo()

internal val PreviewPremiumStatus = PremiumStatus(subscription = null, hadSubscriptions = false)

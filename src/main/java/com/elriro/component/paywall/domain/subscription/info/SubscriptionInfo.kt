/*
 * One purchasable offer: token, base plan, optional free period, price and optional benefit.
 */
package com.elriro.component.paywall.domain.subscription.info

data class SubscriptionInfo(
    val offerToken: String,
    val basePlanId: String,
    val freePeriod: Period?,
    val priceInfo: PriceInfo,
    val benefit: Benefit? = null,
)

/*
 * Price of an offer as display strings plus raw micros values, full and per month.
 */
package com.elriro.component.paywall.domain.subscription.info

data class PriceInfo(
    val priceFull: String,
    val period: Period,
    val pricePerMonth: String,
    val currencySymbol: String,
    val priceMicros: Long,
    val pricePerMonthMicros: Float,
)

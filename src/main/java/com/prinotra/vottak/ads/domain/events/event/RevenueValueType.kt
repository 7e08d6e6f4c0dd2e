package com.prinotra.vottak.ads.domain.events.event

/**
 * AdMob pays in micros of the currency unit, AppLovin in the unit itself.
 */
sealed class RevenueValueType {
    data class Micros(val value: Long) : RevenueValueType()
    data class Monetary(val value: Double) : RevenueValueType()
}

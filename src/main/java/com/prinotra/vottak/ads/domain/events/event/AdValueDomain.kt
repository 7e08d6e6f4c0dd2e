/*
 * Holds one impression's revenue and converts it between micros and currency units on demand, at a
 * million micros to the unit.
 */
package com.prinotra.vottak.ads.domain.events.event

/**
 * The revenue of one impression, readable in both forms whichever the network gave.
 */
data class AdValueDomain(
    val revenueValueType: RevenueValueType,
    val currencyCode: String,
    val precisionType: Int,
) {
    /**
     * Micros 2_500_000 gives a price of 2.5.
     */
    val price: Double
        get() = when (revenueValueType) {
            is RevenueValueType.Micros -> revenueValueType.value / MICROS
            is RevenueValueType.Monetary -> revenueValueType.value
        }

    /**
     * Monetary 0.0123 gives 12300 micros, rounded to the nearest micro.
     */
    val microsValue: Long
        get() = when (revenueValueType) {
            is RevenueValueType.Micros -> revenueValueType.value
            is RevenueValueType.Monetary -> Math.round(revenueValueType.value * MICROS)
        }

    private companion object {
        const val MICROS = 1_000_000.0
    }
}

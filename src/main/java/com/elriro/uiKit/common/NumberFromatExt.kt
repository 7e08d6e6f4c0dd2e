/*
 * Formats counts in a compact form and rounds floats to a given number of decimals.
 */
package com.elriro.uiKit.common

import java.util.Locale
import kotlin.math.pow
import kotlin.math.roundToLong

fun Long.formatNumber(): String {
    return when {
        // Example: 1_500_000 gives 1.5M, 2_345 gives 2.3K, and 999 stays 999.
        this >= 1_000_000 -> {
            val millions = this / 1_000_000.0f
            String.format(Locale.ENGLISH, "%.1fM", millions)
        }
        this >= 1_000 -> {
            val thousands = this / 1_000.0f
            String.format(Locale.ENGLISH, "%.1fK", thousands)
        }
        else -> String.format(Locale.ENGLISH, "%d", this)
    }
}

@Deprecated(message = "use FormatNumberExt.toDecimalPlace from core:common")
fun Float.toDecimalPlace(count: Int): Float {
    // With count 2, 3.14159 becomes 314.159, which rounds to 314 and then divides back to 3.14.
    val multiplier = 10f.pow(count)
    return (this * multiplier).roundToLong().toFloat() / multiplier
}

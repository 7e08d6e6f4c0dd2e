/*
 * Paywall variants parsed case-insensitively from a string, where any unrecognized input, such as
 * "medium", becomes SHORT.
 */
package com.elriro.remote_config.paywall

enum class PaywallVariant {
    SHORT,
    LONG;

    companion object {
        fun fromString(variant: String): PaywallVariant {
            return when (variant.lowercase()) {
                SHORT.name.lowercase() -> SHORT
                LONG.name.lowercase() -> LONG
                else -> SHORT
            }
        }
    }
}

package com.prinotra.vottak.ads.applovin.util

/**
 * MAX revenue precision as AdMob's precision code: 0 unknown, 1 estimated, 2 publisher provided,
 * 3 precise.
 */
fun String.toPrecisionTypeCode(): Int = when (this) {
    "exact" -> 3
    "publisher_defined" -> 2
    "estimated" -> 1
    else -> 0
}

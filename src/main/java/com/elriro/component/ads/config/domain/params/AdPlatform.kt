/*
 * Names each supported ad network and carries its ad unit id; createPlatform turns a
 * configuration's platform string into the matching subtype.
 */
package com.elriro.component.ads.config.domain.params

import com.elriro.component.ads.config.domain.AdConfigurationException

/**
 * An ad network and the ad unit it serves.
 */
sealed class AdPlatform(val platformName: String) {
    abstract val adUnitId: String

    data class Admob(override val adUnitId: String) : AdPlatform(ADMOB)
    data class AppLovin(override val adUnitId: String) : AdPlatform(APPLOVIN)
    data class Kadam(override val adUnitId: String) : AdPlatform(KADAM)
    data class Meta(override val adUnitId: String) : AdPlatform(META)
    /**
     * The ad unit id defaults to an empty string, and createPlatform has no branch that builds
     * this subtype.
     */
    data class Vottak(override val adUnitId: String = "") : AdPlatform(VOTTAK)

    companion object {
        private const val ADMOB = "admob"
        private const val APPLOVIN = "applovin"
        private const val KADAM = "kadam"
        private const val META = "meta"
        private const val VOTTAK = "vottak"

        /**
         * Lowercases the name first, so "AdMob" and "ADMOB" both give Admob(adUnitId); any other
         * name, "vottak" included, throws AdConfigurationException.
         */
        fun createPlatform(platform: String, adUnitId: String): AdPlatform = when (platform.lowercase()) {
            ADMOB -> Admob(adUnitId)
            APPLOVIN -> AppLovin(adUnitId)
            KADAM -> Kadam(adUnitId)
            META -> Meta(adUnitId)
            else -> throw AdConfigurationException("unknown platform: $platform")
        }
    }
}

/*
 * Declares the read-only settings an implementation supplies: app name, host, service keys, debug,
 * stage and flavor flags, and ad unit identifiers for AppLovin and AdMob placements.
 */
package com.core.config

interface AppConfig {

    val APP_NAME: String
    val HOST: String
    val VARIOQUB_API_KEY: String
    val GOOGLE_AUTH_SERVER_CLIENT_ID: String
    val DEBUG: Boolean
    val IS_STAGE: Boolean
    val FLAVOR_APP:String

    val APP_METRICA: String

    val APPLOVIN_SDK_KEY: String
    val APPLOVIN_APP_OPEN: String
    val APPLOVIN_BANNER: String
    val APPLOVIN_NATIVE: String

    val ADMOB_APP_OPEN: String
    val ADMOB_BANNER: String
    val ADMOB_INTERSTITIAL: String
    val ADMOB_REWARDED: String
    val ADMOB_FSN: String
    val ADMOB_NATIVE: String


}

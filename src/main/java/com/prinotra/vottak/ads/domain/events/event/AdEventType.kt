package com.prinotra.vottak.ads.domain.events.event

/**
 * The ad format as analytics names it.
 */
enum class AdEventType(val type: String) {
    BANNER("banner"),
    FSN("native"),
    APP_OPEN("appOpen"),
    VOT_TAK("vottak"),
    INTERSTITIAL("interstitial"),
    REWARDED("rewarded"),
}

/*
 * The ad formats that repositories tag their AdsData with.
 */
package com.prinotra.vottak.ads.domain.result

enum class AdType {
    APP_OPEN,
    BANNER,
    INTERSTITIAL,
    NATIVE,
    REWARDED,
    VOT_TAK,
}

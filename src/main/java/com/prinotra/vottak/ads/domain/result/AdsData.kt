/*
 * Bundles an ad event with its ad type, an optional platform and an untyped, nullable ad object.
 */
package com.prinotra.vottak.ads.domain.result

import com.prinotra.vottak.ads.domain.events.event.AdEvent
import com.elriro.component.ads.config.domain.params.AdPlatform

data class AdsData(
    val adEvent: AdEvent,
    val adType: AdType,
    val adPlatform: AdPlatform?,
    val ad: Any?,
)

/*
 * Reports one ad event with its format, platform, ad unit id and, when known, the response info
 * text.
 */
package com.prinotra.vottak.ads.domain.events.event

import com.elriro.component.ads.config.domain.params.AdPlatform

interface AdEventRepository {
    fun sendEvent(
        adEvent: AdEvent,
        adType: AdEventType,
        adPlatform: AdPlatform,
        adUnitId: String?,
        adFullInfo: String?,
    )
}

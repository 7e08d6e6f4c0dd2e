package com.prinotra.vottak.ads.domain.events.event

/**
 * What an ad network reports about one ad, in the app's own terms.
 */
sealed class AdEvent {
    data class AdLoaded(val loadTime: Long = 0) : AdEvent()
    data class AdFailed(val timeMills: Long, val e: Throwable) : AdEvent()
    data class AdPaid(val adValueDomain: AdValueDomain) : AdEvent()
    object AdImpression : AdEvent()
    object AdClicked : AdEvent()
    object AdOpened : AdEvent()
    object AdClosed : AdEvent()
    object AdShowError : AdEvent()
}

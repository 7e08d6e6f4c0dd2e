/*
 * Maps ad events to the results that the load use cases give their callers.
 */
package com.prinotra.vottak.ads.domain.result

import com.prinotra.vottak.ads.domain.events.event.AdEvent

/**
 * What a load use case tells its caller.
 */
sealed class AdResult {
    data class Success(val adData: AdsData) : AdResult()
    data class Error(val e: Throwable) : AdResult()
    data class Action(val adActionType: AdActionType) : AdResult()
    object ShowError : AdResult()
    object NotAllowed : AdResult()
}

/**
 * A load becomes Success with the whole AdsData, a failure becomes Error with its cause, and a
 * failed show becomes ShowError. The remaining events become Action with the matching type.
 * NotAllowed never comes from this mapping; the use cases emit it themselves.
 */
fun AdsData.toAdResult(): AdResult = when (val event = adEvent) {
    is AdEvent.AdLoaded -> AdResult.Success(this)
    is AdEvent.AdFailed -> AdResult.Error(event.e)
    is AdEvent.AdShowError -> AdResult.ShowError
    is AdEvent.AdClosed -> AdResult.Action(AdActionType.CLOSED)
    is AdEvent.AdClicked -> AdResult.Action(AdActionType.CLICKED)
    is AdEvent.AdImpression -> AdResult.Action(AdActionType.IMPRESSION)
    is AdEvent.AdOpened -> AdResult.Action(AdActionType.OPENED)
    is AdEvent.AdPaid -> AdResult.Action(AdActionType.PAID)
}

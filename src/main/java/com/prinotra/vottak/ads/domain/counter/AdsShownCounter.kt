/*
 * Counts shown ads per event type and notifies the listeners registered through their
 * CounterParams.
 */
package com.prinotra.vottak.ads.domain.counter

import com.prinotra.vottak.ads.domain.events.event.AdEventType

interface AdsShownCounter {
    fun setCountListener(counterParams: CounterParams)
    fun increaseCounter(adType: AdEventType)
    fun removeAllListeners()
}

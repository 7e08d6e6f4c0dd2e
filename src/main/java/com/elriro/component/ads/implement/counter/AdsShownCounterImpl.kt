/*
 * Supplies an injectable AdsShownCounter whose listener, counter and removal methods accept their
 * arguments and return without any effect.
 */
package com.elriro.component.ads.implement.counter

import com.prinotra.vottak.ads.domain.counter.AdsShownCounter
import com.prinotra.vottak.ads.domain.counter.CounterParams
import com.prinotra.vottak.ads.domain.events.event.AdEventType
import javax.inject.Inject

class AdsShownCounterImpl @Inject constructor() : AdsShownCounter {
    override fun setCountListener(counterParams: CounterParams) {

    }

    override fun increaseCounter(adType: AdEventType) {

    }

    override fun removeAllListeners() {

    }
}

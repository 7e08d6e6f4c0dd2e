/*
 * Reports a click or an impression of a loaded ad, without suspending the caller.
 */
package com.prinotra.vottak.ads.local.domain.event

import com.prinotra.vottak.ads.local.ui.data.VotTakAd

interface VotTakAdEventRepository {
    fun sendEvent(votTakAd: VotTakAd, votTakAdEventType: VotTakAdEventType)
}

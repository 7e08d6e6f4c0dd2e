/*
 * A loaded ad's data, paired with the listener that is told of its events.
 */
package com.prinotra.vottak.ads.local.ui.data

import com.prinotra.vottak.ads.local.domain.listener.VotTakAdListener

data class VotTakAd(
    val votTakAdData: VotTakAdData,
    val votTakAdListener: VotTakAdListener,
)

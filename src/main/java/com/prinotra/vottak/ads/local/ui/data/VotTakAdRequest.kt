/*
 * Holds the listener that hears how an ad load ends.
 */
package com.prinotra.vottak.ads.local.ui.data

import com.prinotra.vottak.ads.local.domain.listener.VotTakAdListener

class VotTakAdRequest(listener: VotTakAdListener) {
    val votTakAdListener: VotTakAdListener = listener
}

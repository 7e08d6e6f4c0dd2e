/*
 * Outcome of an ad load: the ad data, or the throwable that ended it.
 */
package com.prinotra.vottak.ads.local.domain.data

import com.prinotra.vottak.ads.local.ui.data.VotTakAdData

sealed class VotTakAdResult {
    data class Success(val votTakAdData: VotTakAdData) : VotTakAdResult()
    data class Error(val e: Throwable) : VotTakAdResult()
}

/*
 * Loads an ad for the given client as a flow of results, each one either the ad data or the
 * failure.
 */
package com.prinotra.vottak.ads.local.domain

import com.prinotra.vottak.ads.local.domain.data.VotTakAdParams
import com.prinotra.vottak.ads.local.domain.data.VotTakAdResult
import kotlinx.coroutines.flow.Flow

interface VotTakAdRequestRepository {
    fun requestAd(votTakAdParams: VotTakAdParams): Flow<VotTakAdResult>
}

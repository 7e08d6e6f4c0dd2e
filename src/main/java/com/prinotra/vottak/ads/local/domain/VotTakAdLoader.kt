/*
 * Starts an ad load by telling the request's listener the start time. It then asks the request
 * repository for a flow of results keyed by the user's client id, and feeds each result to a
 * collector built from the request and the ready callback.
 */
package com.prinotra.vottak.ads.local.domain

import com.prinotra.vottak.ads.local.domain.data.VotTakAdParams
import com.prinotra.vottak.ads.local.domain.data.VotTakAdResult
import com.prinotra.vottak.ads.local.ui.data.VotTakAd
import com.prinotra.vottak.ads.local.ui.data.VotTakAdRequest
import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class VotTakAdLoader @Inject constructor(
    private val votTakAdRequestRepository: VotTakAdRequestRepository,
    private val userSettingsRepository: UserSettingsRepository
) {
    suspend fun requestAd(
        votTakAdRequest: VotTakAdRequest,
        readyEvent: (votTakAd: VotTakAd) -> Unit
    ) {
        votTakAdRequest.votTakAdListener.onStartLoading(System.currentTimeMillis())

        val flow: Flow<VotTakAdResult> = votTakAdRequestRepository.requestAd(
            VotTakAdParams(
                clientId = userSettingsRepository.getClientId()
            )
        )

        // collect suspends the caller until the flow completes or throws, so requestAd returns
        // only then.
        flow.collect(VotTakAdCollector(votTakAdRequest, readyEvent))
    }
}

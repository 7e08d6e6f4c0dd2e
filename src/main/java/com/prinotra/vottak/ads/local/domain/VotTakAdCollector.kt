/*
 * Turns each VotTakAdResult it collects into calls on the listener of the request. A success wraps
 * the data and that listener into a VotTakAd, reports it as loaded, and then hands it to
 * readyEvent. An error reaches only onAdFailedLoad, and readyEvent is not called.
 */
package com.prinotra.vottak.ads.local.domain

import com.prinotra.vottak.ads.local.domain.data.VotTakAdResult
import com.prinotra.vottak.ads.local.ui.data.VotTakAd
import com.prinotra.vottak.ads.local.ui.data.VotTakAdRequest
import kotlinx.coroutines.flow.FlowCollector

/**
 * Tells the request's listener how the load ended and hands a loaded ad to the caller.
 */
class VotTakAdCollector(
    private val votTakAdRequest: VotTakAdRequest,
    private val readyEvent: (votTakAd: VotTakAd) -> Unit,
) : FlowCollector<VotTakAdResult> {

    override suspend fun emit(value: VotTakAdResult) {
        val listener = votTakAdRequest.votTakAdListener
        when (value) {
            is VotTakAdResult.Success -> {
                val votTakAd = VotTakAd(value.votTakAdData, listener)
                listener.onAdLoaded(votTakAd)
                // Runs after onAdLoaded, so the listener hears of the ad before the caller gets
                // it.
                readyEvent(votTakAd)
            }
            is VotTakAdResult.Error -> listener.onAdFailedLoad(value.e)
        }
    }
}

/*
 * Callbacks over one ad's life: the start of loading with a time, then loaded or failed, then
 * shown and clicked.
 */
package com.prinotra.vottak.ads.local.domain.listener

import com.prinotra.vottak.ads.local.ui.data.VotTakAd

interface VotTakAdListener {
    fun onStartLoading(timeMills: Long)
    fun onAdLoaded(votTakAd: VotTakAd)
    fun onAdFailedLoad(e: Throwable)
    fun onAdImpression()
    fun onAdClicked()
}

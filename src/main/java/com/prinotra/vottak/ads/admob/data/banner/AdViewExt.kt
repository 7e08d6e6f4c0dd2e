package com.prinotra.vottak.ads.admob.data.banner

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.prinotra.vottak.ads.admob.data.GoogleAdListener

/**
 * Starts the banner's load with the listener receiving its events (paid ones too).
 */
internal suspend fun AdView.loadAdSuspend(listener: GoogleAdListener) {
    adListener = listener
    onPaidEventListener = listener
    listener.startLoading()
    loadAd(AdRequest.Builder().build())
}

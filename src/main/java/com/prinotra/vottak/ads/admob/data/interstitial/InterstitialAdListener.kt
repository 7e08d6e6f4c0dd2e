/*
 * Turns the load, paid and full-screen callbacks of an interstitial into AdEvent values, all
 * passed to the single event lambda. startLoading must run before the load request so that load
 * and failure events carry the elapsed milliseconds. Without it, timeMills stays 0 and the
 * reported duration is the current epoch time. Once the ad loads, this listener also attaches
 * itself as the paid listener and adds an inner show-lifecycle callback.
 */
package com.prinotra.vottak.ads.admob.data.interstitial

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.prinotra.vottak.ads.domain.events.event.AdEvent
import com.prinotra.vottak.ads.domain.events.event.AdValueDomain
import com.prinotra.vottak.ads.domain.events.event.RevenueValueType

class InterstitialAdListener(
    private val event: (event: AdEvent) -> Unit,
    private val interstitialAd: (interstitialAd: InterstitialAd?) -> Unit,
) : InterstitialAdLoadCallback(), OnPaidEventListener {

    /**
     * Epoch-millisecond start time, written by startLoading.
     */
    private var timeMills: Long = 0

    override fun onAdFailedToLoad(error: LoadAdError) {
        // On failure the interstitialAd lambda is never called. The SDK message is wrapped in a
        // plain Throwable.
        invoke(AdEvent.AdFailed(System.currentTimeMillis() - timeMills, e = Throwable(error.message)))
    }

    /**
     * The caller receives the ad before the listeners are attached and before AdLoaded is emitted.
     */
    override fun onAdLoaded(ad: InterstitialAd) {
        interstitialAd(ad)
        ad.onPaidEventListener = this
        ad.fullScreenContentCallback = FullScreenCallBack()
        event(AdEvent.AdLoaded(System.currentTimeMillis() - timeMills))
    }

    override fun onPaidEvent(adValue: AdValue) {
        // Revenue stays in micros: a valueMicros of 1500 means 0.0015 of the currency.
        invoke(AdEvent.AdPaid(AdValueDomain(revenueValueType = RevenueValueType.Micros(adValue.valueMicros),
            currencyCode = adValue.currencyCode,
            precisionType = adValue.precisionType)))
    }

    fun startLoading(){
        timeMills = System.currentTimeMillis()
    }

    operator fun invoke(adEvent: AdEvent ) {
        event(adEvent)
    }

    /**
     * As an inner class it routes through the outer invoke. The AdError details are dropped from
     * AdShowError.
     */
    private inner class FullScreenCallBack : FullScreenContentCallback() {

        override fun onAdClicked() {
            invoke(AdEvent.AdClicked)
        }

        override fun onAdDismissedFullScreenContent() {
            invoke(AdEvent.AdClosed)
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            invoke(AdEvent.AdShowError)
        }

        override fun onAdImpression() {
            invoke(AdEvent.AdImpression)
        }

        override fun onAdShowedFullScreenContent() {
            invoke(AdEvent.AdOpened)
        }
    }
}

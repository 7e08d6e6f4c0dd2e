/*
 * Load callback for an app-open ad that reports the ad's lifecycle as AdEvent values through
 * onSendEvent. When a load succeeds, the ad goes to onAppOpenAdLoaded first. This object and a
 * FullScreenAdContentListener are then attached to the ad, so paid, show, impression, click and
 * dismiss callbacks follow the same path. startLoading sets the start time used for the load
 * durations.
 */
package com.prinotra.vottak.ads.admob.data.appOpen

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.prinotra.vottak.ads.domain.events.event.AdEvent
import com.prinotra.vottak.ads.domain.events.event.AdValueDomain
import com.prinotra.vottak.ads.domain.events.event.RevenueValueType

internal class AppOpenAdListener(
    private val onSendEvent: (AdEvent) -> Unit,
    private val onAppOpenAdLoaded: (AppOpenAd) -> Unit
) : AppOpenAd.AppOpenAdLoadCallback(), OnPaidEventListener {

    private var timeMills: Long = 0

    /**
     * The ad is handed over before AdLoaded is sent, so whoever receives that event can already
     * reach the ad.
     */
    override fun onAdLoaded(ad: AppOpenAd) {
        onAppOpenAdLoaded(ad)
        ad.onPaidEventListener = this
        ad.fullScreenContentCallback = FullScreenAdContentListener()

        onSendEvent(AdEvent.AdLoaded(System.currentTimeMillis() - timeMills))
    }

    /**
     * Keeps the SDK error message as the Throwable message, and measures the duration from
     * startLoading as on success.
     */
    override fun onAdFailedToLoad(error: LoadAdError) {
        onSendEvent.invoke(
            AdEvent.AdFailed(
                timeMills = System.currentTimeMillis() - timeMills,
                e = Throwable(error.message)
            )
        )
    }

    fun startLoading() {
        timeMills = System.currentTimeMillis()
    }

    /**
     * Inner so that its callbacks can use the outer onSendEvent; a new instance is attached to
     * each loaded ad.
     */
    inner class FullScreenAdContentListener : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            onSendEvent.invoke(AdEvent.AdClosed)
        }

        override fun onAdFailedToShowFullScreenContent(error: AdError) {
            onSendEvent.invoke(AdEvent.AdShowError)
        }

        override fun onAdImpression() {
            onSendEvent(AdEvent.AdImpression)
        }

        override fun onAdShowedFullScreenContent() {
            onSendEvent(AdEvent.AdOpened)
        }

        override fun onAdClicked() {
            onSendEvent.invoke(AdEvent.AdClicked)
        }
    }

    /**
     * Fires only after onAdLoaded has attached this object to the ad, and the value stays in
     * micros.
     */
    override fun onPaidEvent(adValue: AdValue) {
        onSendEvent.invoke(
            AdEvent.AdPaid(
                AdValueDomain(
                    revenueValueType = RevenueValueType.Micros(adValue.valueMicros),
                    currencyCode = adValue.currencyCode,
                    precisionType = adValue.precisionType
                )
            )
        )
    }
}

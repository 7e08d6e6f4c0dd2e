/*
 * Turns Google Mobile Ads listener and paid-event callbacks into AdEvent values and hands each one
 * to a single callback. Call startLoading just before a load, so that AdLoaded and AdFailed carry
 * the milliseconds elapsed since that call.
 */
package com.prinotra.vottak.ads.admob.data

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.prinotra.vottak.ads.domain.events.event.AdEvent
import com.prinotra.vottak.ads.domain.events.event.AdValueDomain
import com.prinotra.vottak.ads.domain.events.event.RevenueValueType

internal class GoogleAdListener(
    private val event: (AdEvent) -> Unit
) : AdListener(), OnPaidEventListener {

    /**
     * Start time of the current load. If startLoading is never called it stays 0, and the reported
     * durations become the whole current epoch time in milliseconds.
     */
    private var timeMills: Long = 0

    override fun onAdImpression() {
        invoke(AdEvent.AdImpression)
    }

    override fun onAdLoaded() {
        invoke(AdEvent.AdLoaded(System.currentTimeMillis() - timeMills))
    }

    override fun onAdClicked() {
        invoke(AdEvent.AdClicked)
    }

    override fun onAdOpened() {
        invoke(AdEvent.AdOpened)
    }

    override fun onAdClosed() {
        invoke(AdEvent.AdClosed)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        invoke(AdEvent.AdFailed(System.currentTimeMillis() - timeMills, Throwable("ad error")))
    }

    fun startLoading() {
        timeMills = System.currentTimeMillis()
    }

    /**
     * Lets each callback write invoke(event) to forward the event to the constructor callback.
     */
    private operator fun invoke(adEvent: AdEvent) {
        event.invoke(adEvent)
    }

    /**
     * Revenue stays in micros, so a valueMicros of 1500 means 0.0015 of the currency unit.
     */
    override fun onPaidEvent(adValue: AdValue) {
        invoke(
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

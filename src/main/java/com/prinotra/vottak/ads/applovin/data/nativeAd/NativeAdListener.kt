/*
 * Relays AppLovin native ad callbacks to two callbacks. The loaded ad goes to onNativeAdLoaded
 * first. Loaded, failed and clicked events then go to onSendEvent, with times measured from
 * startLoading.
 */
package com.prinotra.vottak.ads.applovin.data.nativeAd

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.prinotra.vottak.ads.domain.events.event.AdEvent

class NativeAdListener(
    private val onSendEvent: (AdEvent, MaxAd?) -> Unit,
    private val onNativeAdLoaded: (MaxAd) -> Unit,
) : MaxNativeAdListener() {

    /**
     * Stays 0 until startLoading runs; without that call, reported times would be the full current
     * epoch time rather than a duration.
     */
    private var loadTimeMillis: Long = 0

    /**
     * Indicate the start of the load
     */
    fun startLoading() {
        loadTimeMillis = System.currentTimeMillis()
    }

    override fun onNativeAdLoaded(adView: MaxNativeAdView?, ad: MaxAd) {
        // The ad is handed over before its AdLoaded event is sent, so receivers get the ad first.
        onNativeAdLoaded.invoke(ad)
        onSendEvent.invoke(
            AdEvent.AdLoaded(loadTime = System.currentTimeMillis() - loadTimeMillis),
            ad,
        )
        super.onNativeAdLoaded(adView, ad)
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        sendError(error)
        super.onNativeAdLoadFailed(adUnitId, error)
    }

    override fun onNativeAdClicked(ad: MaxAd) {
        onSendEvent.invoke(AdEvent.AdClicked, ad)
        super.onNativeAdClicked(ad)
    }

    private fun sendError(maxError: MaxError) {
        // A failure has no ad, so null is passed, and the SDK error message is wrapped in a
        // Throwable.
        onSendEvent.invoke(
            AdEvent.AdFailed(
                timeMills = System.currentTimeMillis() - loadTimeMillis,
                e = Throwable(maxError.message),
            ),
            null,
        )
    }
}

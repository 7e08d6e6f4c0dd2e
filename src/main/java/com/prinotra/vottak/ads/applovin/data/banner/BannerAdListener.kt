/*
 * Turns AppLovin banner view callbacks into AdEvent reports through onSendEvent, and passes the
 * loaded ad to onBannerAdLoaded just before reporting the load. startLoading must run before each
 * load so that AdLoaded and AdFailed carry the time elapsed since it. Both load and display
 * failures report no ad, only the error message wrapped in a Throwable.
 */
package com.prinotra.vottak.ads.applovin.data.banner

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.prinotra.vottak.ads.domain.events.event.AdEvent

class BannerAdListener(
    private val onSendEvent: (AdEvent, ad: MaxAd?) -> Unit,
    private val onBannerAdLoaded: (maxAd: MaxAd) -> Unit
) : MaxAdViewAdListener {
    /**
     * Epoch millis set by startLoading; if it is never called this stays 0, and every reported
     * duration equals the current epoch time.
     */
    private var loadTimeMillis: Long = 0L

    fun startLoading() {
        loadTimeMillis = System.currentTimeMillis()
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        onBannerAdLoaded(maxAd)
        // Duration example: startLoading at 1000 and this callback at 1450 gives an AdLoaded of
        // 450 ms.
        onSendEvent(AdEvent.AdLoaded(System.currentTimeMillis() - this.loadTimeMillis), maxAd)
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        onSendEvent(AdEvent.AdImpression, maxAd)
    }

    override fun onAdHidden(maxAd: MaxAd) {
        onSendEvent(AdEvent.AdClosed, maxAd)
    }

    override fun onAdClicked(maxAd: MaxAd) {
        this.onSendEvent(AdEvent.AdClicked, maxAd)
    }

    override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {
        this.sendError(maxError)
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
        this.sendError(maxError)
    }

    private fun sendError(maxError: MaxError) {
        onSendEvent(
            AdEvent.AdFailed(
                System.currentTimeMillis() - this.loadTimeMillis,
                Throwable(maxError.message)
            ),
            null
        )
    }

    /**
     * Expand and collapse send no event.
     */
    override fun onAdExpanded(maxAd: MaxAd) {}
    override fun onAdCollapsed(maxAd: MaxAd) {}
}

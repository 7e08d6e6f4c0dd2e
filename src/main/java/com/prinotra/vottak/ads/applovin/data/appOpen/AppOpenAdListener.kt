/*
 * Adapts MAX lifecycle callbacks for an app-open ad into AdEvent values sent through onSendEvent,
 * with the MaxAd when one is available. startLoading must be called before the load starts,
 * because load success and load failure events report milliseconds elapsed since that mark. A
 * successful load also fires onAppOpenAdLoaded, before the AdLoaded event is sent.
 */
package com.prinotra.vottak.ads.applovin.data.appOpen

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.prinotra.vottak.ads.domain.events.event.AdEvent

class AppOpenAdListener(
    private val onSendEvent: (AdEvent, MaxAd?) -> Unit,
    private val onAppOpenAdLoaded: () -> Unit,
) : MaxAdListener {
    /**
     * Stays 0 until startLoading runs, in which case elapsed times would be measured from the
     * epoch.
     */
    private var loadTimeMillis: Long = 0

    fun startLoading() {
        loadTimeMillis = System.currentTimeMillis()
    }

    private fun sendError(error: MaxError) {
        onSendEvent(
            AdEvent.AdFailed(
                timeMills = System.currentTimeMillis() - loadTimeMillis,
                e = Throwable(error.message)
            ), null
        )
    }

    override fun onAdLoaded(maxAd: MaxAd) {
        onAppOpenAdLoaded()
        onSendEvent(
            AdEvent.AdLoaded(System.currentTimeMillis() - loadTimeMillis),
            maxAd
        )
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        // One display callback yields two events, AdOpened then AdImpression, in that order.
        onSendEvent(AdEvent.AdOpened, maxAd)
        onSendEvent(AdEvent.AdImpression, maxAd)
    }

    override fun onAdHidden(maxAd: MaxAd) {
        onSendEvent(AdEvent.AdClosed, maxAd)
    }

    override fun onAdClicked(maxAd: MaxAd) {
        onSendEvent(AdEvent.AdClicked, maxAd)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        sendError(error)
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
        onSendEvent(AdEvent.AdShowError, null)
    }
}

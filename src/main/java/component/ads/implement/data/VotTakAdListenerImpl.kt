/*
 * Turns VotTak loader callbacks into AdEvent values passed to the supplied callback, adding the
 * elapsed load time for loaded and failed results. onStartLoading must run first to record the
 * start time; otherwise durations are measured from zero.
 */
package component.ads.implement.data

import com.prinotra.vottak.ads.domain.events.event.AdEvent
import com.prinotra.vottak.ads.local.domain.listener.VotTakAdListener
import com.prinotra.vottak.ads.local.ui.data.VotTakAd

class VotTakAdListenerImpl(private val event: (AdEvent) -> Unit) : VotTakAdListener {

    private var timeMills = 0L

    override fun onAdClicked() {
        invoke(AdEvent.AdClicked)
    }

    override fun onAdFailedLoad(e: Throwable) {
        // For example, a load started at 1000 that fails at 1350 reports 350.
        invoke(AdEvent.AdFailed(System.currentTimeMillis() - timeMills, e))
    }

    override fun onAdImpression() {
        invoke(AdEvent.AdImpression)
    }

    override fun onAdLoaded(votTakAd: VotTakAd) {
        invoke(AdEvent.AdLoaded(System.currentTimeMillis() - timeMills))
    }

    override fun onStartLoading(timeMills: Long) {
        this.timeMills = timeMills
    }

    private fun invoke(
        event: AdEvent,
    ) = this.event(event)
}

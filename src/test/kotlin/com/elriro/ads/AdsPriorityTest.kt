/*
 * Checks how AdExt.toFlow merges ad loads started together, with list order as priority. Each fake
 * Network replays whatever the test emits into its shared flow. toFlow runs on
 * Dispatchers.Default, and the first item it yields is the result. The answer lambda runs after
 * the flow exists, with a 200 ms pause so the second answer really comes later.
 */
package com.elriro.ads

import com.elriro.component.ads.config.domain.params.AdPlatform
import com.prinotra.vottak.ads.domain.AdRepository
import com.prinotra.vottak.ads.domain.events.event.AdEvent
import com.prinotra.vottak.ads.domain.result.AdType
import com.prinotra.vottak.ads.domain.result.AdsData
import com.prinotra.vottak.ads.domain.toFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Ads loaded side by side are combined by priority (AdExt.toFlow). */
class AdsPriorityTest {

    /** A network whose answer the test gives, when it likes. */
    private class Network(id: String) : AdRepository {
        override val platform = AdPlatform.Admob(id)
        /**
         * With replay = 8, events emitted before collection starts still reach the collector, so
         * tryEmit does not drop them.
         */
        val events = MutableSharedFlow<AdsData>(replay = 8)
        override suspend fun loadAd() = events
        /**
         * The unit id is the fourth argument, and the assertions read it back as result.ad to tell
         * which network won.
         */
        fun loaded() = events.tryEmit(AdsData(AdEvent.AdLoaded(), AdType.INTERSTITIAL, platform, platform.adUnitId))
        fun failed() = events.tryEmit(AdsData(AdEvent.AdFailed(0, Exception("no fill")), AdType.INTERSTITIAL, platform, null))
    }

    private fun firstResult(networks: List<Network>, answer: () -> Unit): AdsData = runBlocking {
        val flow = networks.toFlow(Dispatchers.Default)
        answer()
        // The timeout fails the test instead of hanging it if toFlow never yields.
        withTimeout(5_000) { flow.first() }
    }

    @Test
    fun theHigherPriorityAdWinsOverOneLoadedEarlier() {
        val (first, second) = listOf(Network("first"), Network("second"))
        val result = firstResult(listOf(first, second)) {
            second.loaded()
            Thread.sleep(200)
            first.loaded()
        }
        // second loaded 200 ms earlier, yet first wins, so toFlow waits for the higher-priority
        // network.
        assertEquals("first", result.ad)
    }

    @Test
    fun aFailingFirstNetworkFallsBackToOneThatLoadedMeanwhile() {
        val (first, second) = listOf(Network("first"), Network("second"))
        val result = firstResult(listOf(first, second)) {
            second.loaded()
            Thread.sleep(200)
            first.failed()
        }
        // Once first fails, the earlier load of second is the result.
        assertEquals("second", result.ad)
    }

    @Test
    fun whenAllFailOneFailureIsSent() {
        val (first, second) = listOf(Network("first"), Network("second"))
        val result = firstResult(listOf(first, second)) {
            first.failed()
            Thread.sleep(200)
            second.failed()
        }
        // Two failures yield one combined failure with its own message, not either network's
        // error.
        assertTrue((result.adEvent as AdEvent.AdFailed).e.message == "all ads failed")
    }
}

/*
 * Runs the app with a server ad config for the interPage placement. It drives InterPageAdManager,
 * taken from Hilt, by calling showIfReady on the main thread until AppMetrica holds the expected
 * impressions. Impressions count shows, Performance events count loads, and isAdBeingShown turning
 * false marks a close. The second test chains ten show-and-close rounds with a no-fill unit listed
 * first, then checks that the feed's player resumes.
 */
package com.elriro.ads

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.elriro.R
import com.elriro.component.feature.video.content.ui.fragment.main.VideosFragment
import com.google.android.exoplayer2.ui.StyledPlayerView
import component.ads.implement.di.InterPageAdEntryPoint
import dagger.hilt.android.EntryPointAccessors
import io.appmetrica.analytics.AppMetrica
import org.junit.Assert.assertEquals
import org.junit.Test
import stub.server.addVideo
import stub.server.createAccount

/** The interstitial between pages (InterPageAdManager): shown when ready, the next one loaded once it closes. */
class AdsInterPageTest : AdsAppTest() {

    /** Interstitials loaded; each load asks the configured network and the AdMob fallback. */
    private fun loads() = AppMetrica.reported.count { it.name == "Performance" && it.attributes?.containsKey("interstitial.time") == true } / 2

    /**
     * The manager comes from the application's component, so the test calls the same instance the
     * app uses.
     */
    private fun manager() = EntryPointAccessors.fromApplication(
        ApplicationProvider.getApplicationContext(),
        InterPageAdEntryPoint::class.java,
    ).interPageAdManager

    @Test
    fun theAdShowsBetweenPagesAndTheNextOneIsLoadedWhenItCloses() {
        adConfig(mapOf("interstitial" to listOf("meta" to "inter-meta")), mapOf("interPage" to listOf("inter-meta")))
        val scenario = launchMain()
        scenario.waitForMainScreen()
        val manager = manager()

        // showIfReady is retried on every poll, because the ad may still be loading.
        waitUntil(message = "the first ad shown") {
            scenario.onActivity { manager.showIfReady(it) }
            impressions() == listOf("inter-meta")
        }

        // The next page: an ad was loaded again as soon as the first one closed.
        waitUntil(message = "the next ad loaded") { loads() >= 2 }
        // The second show can only succeed after the reload that the wait above counted.
        waitUntil(message = "the next ad shown") {
            scenario.onActivity { manager.showIfReady(it) }
            impressions() == listOf("inter-meta", "inter-meta")
        }
        // The test ends only once the second ad has closed.
        waitUntil(message = "the second ad closed") { !manager.isAdBeingShown }
    }

    @Test
    fun tenAdsInARowWithMetaFailingBeforeKadamAreEachShownAndClosedAndTheVideoAfterThemPlays() {
        val author = server.createAccount("author")
        repeat(2) { server.addVideo(author) }
        // The expected impressions below are all inter-kadam, so each show falls through from the
        // meta unit to the kadam unit.
        adConfig(
            mapOf("interstitial" to listOf("meta" to "nofill-meta", "kadam" to "inter-kadam")),
            mapOf("interPage" to listOf("nofill-meta", "inter-kadam")),
        )
        val scenario = launchMain()
        scenario.waitForMainScreen()
        val manager = manager()

        repeat(10) { shown ->
            waitUntil(message = "ad ${shown + 1} shown") {
                scenario.onActivity { manager.showIfReady(it) }
                // Round n waits for n+1 impressions, so each round needs one new show.
                impressions().size > shown
            }
            waitUntil(message = "ad ${shown + 1} closed") { !manager.isAdBeingShown }
        }
        // Exactly ten impressions, so no round showed an ad twice.
        assertEquals(List(10) { "inter-kadam" }, impressions())

        // The next video of the feed starts playing: no ad is on screen.
        var list: RecyclerView? = null
        waitUntil(message = "the feed's videos") {
            scenario.onActivity { list = it.window.decorView.feedList() }
            (list?.adapter?.itemCount ?: 0) >= 2
        }
        // Scrolling to the second video asks the feed to play it.
        scenario.onActivity { FragmentManager.findFragment<VideosFragment>(list!!).scrollToPosition(1) }
        waitUntil(message = "the video after the ads playing") {
            val item = list!!.findViewHolderForAdapterPosition(1)?.itemView
            // playWhenReady set to true means the player was told to play after the ads.
            item?.findViewById<StyledPlayerView>(R.id.playerView)?.player?.playWhenReady == true
        }
    }
}

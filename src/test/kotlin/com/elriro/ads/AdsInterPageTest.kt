package com.elriro.ads

import androidx.test.core.app.ApplicationProvider
import component.ads.implement.di.InterPageAdEntryPoint
import dagger.hilt.android.EntryPointAccessors
import io.appmetrica.analytics.AppMetrica
import org.junit.Test

/** The interstitial between pages (InterPageAdManager): shown when ready, the next one loaded once it closes. */
class AdsInterPageTest : AdsAppTest() {

    /** Interstitials loaded; each load asks the configured network and the AdMob fallback. */
    private fun loads() = AppMetrica.reported.count { it.name == "Performance" && it.attributes?.containsKey("interstitial.time") == true } / 2

    @Test
    fun theAdShowsBetweenPagesAndTheNextOneIsLoadedWhenItCloses() {
        adConfig(mapOf("interstitial" to listOf("meta" to "inter-meta")), mapOf("interPage" to listOf("inter-meta")))
        val scenario = launchMain()
        scenario.waitForMainScreen()
        val manager = EntryPointAccessors.fromApplication(
            ApplicationProvider.getApplicationContext(),
            InterPageAdEntryPoint::class.java,
        ).interPageAdManager

        waitUntil(message = "the first ad shown") {
            scenario.onActivity { manager.showIfReady(it) }
            impressions() == listOf("inter-meta")
        }

        // The next page: an ad was loaded again as soon as the first one closed.
        waitUntil(message = "the next ad loaded") { loads() >= 2 }
        waitUntil(message = "the next ad shown") {
            scenario.onActivity { manager.showIfReady(it) }
            impressions() == listOf("inter-meta", "inter-meta")
        }
        waitUntil(message = "the second ad closed") { !manager.isAdBeingShown }
    }
}

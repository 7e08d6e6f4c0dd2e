package com.elriro.ads

import androidx.test.core.app.ApplicationProvider
import component.ads.implement.di.InterPageAdEntryPoint
import dagger.hilt.android.EntryPointAccessors
import io.appmetrica.analytics.AppMetrica
import org.junit.Assert.assertEquals
import org.junit.Test

/** The interstitial between pages (InterPageAdManager): shown when ready, the next one loaded once it closes. */
class AdsInterPageTest : AdsAppTest() {

    private fun loads() = AppMetrica.reported.count { it.name == "Performance" && it.attributes?.containsKey("interstitial.time") == true }

    @Test
    fun theAdShowsBetweenPagesAndTheNextOneIsLoadedWhenItCloses() {
        adConfig(mapOf("interstitial" to listOf("meta" to "inter-meta")), mapOf("interPage" to listOf("inter-meta")))
        val scenario = launchMain()
        scenario.waitForMainScreen()
        val manager = EntryPointAccessors.fromApplication(
            ApplicationProvider.getApplicationContext(),
            InterPageAdEntryPoint::class.java,
        ).interPageAdManager

        waitUntil(message = "the first ad loaded") { loads() == 1 }
        scenario.onActivity { manager.showIfReady(it) }
        waitUntil(message = "the first ad shown") { impressions() == listOf("inter-meta") }

        // The next page: the ad loaded after the first one closed is there at once.
        waitUntil(message = "the next ad loaded") { loads() == 2 }
        scenario.onActivity { manager.showIfReady(it) }
        waitUntil(message = "the next ad shown") { impressions().size == 2 }
        assertEquals(false, manager.isAdBeingShown)
    }
}

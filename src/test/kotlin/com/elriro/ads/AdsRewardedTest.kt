/*
 * Builds RewardedRepositoryFactory around an AdMob factory that creates real
 * RewardedAdRepositoryImpl instances and records every AdEvent in a shared list. The first test
 * loads the default rewarded ad on an IO coroutine, shows it with tryShowRewardedAd on a
 * Robolectric activity, and waits for the reward, a close and a paid event. The second test
 * expects a non-AdMob platform to be refused with AdConfigurationException.
 */
package com.elriro.ads

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.elriro.common.config.ConfigImpl
import com.elriro.component.ads.config.domain.AdConfigurationException
import com.elriro.component.ads.config.domain.params.AdPlatform
import com.elriro.component.ads.implement.mapping.ContentMappingRepositoryImpl
import com.prinotra.vottak.ads.admob.data.rewarded.RewardedAdRepositoryImpl
import com.prinotra.vottak.ads.domain.events.event.AdEvent
import com.prinotra.vottak.ads.domain.events.event.AdEventRepository
import com.prinotra.vottak.ads.domain.events.event.AdEventType
import com.prinotra.vottak.ads.domain.result.AdsData
import component.ads.implement.di.factory.rewarded.AdmobAssistedFactory
import component.ads.implement.factory.repository.rewarded.RewardedRepositoryFactory
import component.ads.implement.ui.tryShowRewardedAd
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric

/** A rewarded ad (RewardedRepositoryFactory, emitAdValue, tryShowRewardedAd) grants its reward once seen. */
class AdsRewardedTest : AdsAppTest() {

    /**
     * A CopyOnWriteArrayList is used because ad callbacks append from other threads while the test
     * thread reads.
     */
    private val events = CopyOnWriteArrayList<AdEvent>()

    private val factory = RewardedRepositoryFactory(
        object : AdmobAssistedFactory {
            // This is the only AdMob path the factory is given. The ConfigImpl passed after it
            // supplies the default unit.
            override fun create(platform: AdPlatform.Admob) = RewardedAdRepositoryImpl(
                ApplicationProvider.getApplicationContext(),
                Dispatchers.IO,
                Dispatchers.Main,
                object : AdEventRepository {
                    override fun sendEvent(adEvent: AdEvent, adType: AdEventType, adPlatform: AdPlatform, adUnitId: String?, adFullInfo: String?) {
                        events += adEvent
                    }
                },
                ContentMappingRepositoryImpl(),
                platform,
            )
        },
        ConfigImpl(ApplicationProvider.getApplicationContext()),
    )

    @Test
    fun theDefaultRewardedAdLoadsAndRewardsOnceShown() {
        var loaded: AdsData? = null
        CoroutineScope(Dispatchers.IO).launch {
            // first with a predicate skips any events that come before AdLoaded.
            loaded = factory.createDefault().loadAd().first { it.adEvent is AdEvent.AdLoaded }
        }
        waitUntil(message = "the rewarded ad") { loaded != null }
        // The default ad must use the ADMOB_REWARDED unit from the config.
        assertEquals(AdPlatform.Admob(ConfigImpl(ApplicationProvider.getApplicationContext()).ADMOB_REWARDED), loaded!!.adPlatform)

        var rewarded = false
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // true means the ad was shown. The callback flags the reward that the next wait checks.
        assertTrue(loaded!!.ad!!.tryShowRewardedAd(activity) { rewarded = true })
        waitUntil(message = "the reward") { rewarded }
        // AdClosed is a single object, so membership checks it by equality.
        waitUntil(message = "the ad closed") { AdEvent.AdClosed in events }
        assertTrue(events.any { it is AdEvent.AdPaid })
    }

    @Test(expected = AdConfigurationException::class)
    fun onlyAdMobServesRewardedAds() {
        factory.create(AdPlatform.Meta("rewarded-meta"))
    }
}

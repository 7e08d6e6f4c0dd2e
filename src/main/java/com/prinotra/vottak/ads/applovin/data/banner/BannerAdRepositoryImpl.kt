/*
 * Loads an AppLovin banner and exposes its progress as a Flow of AdsData. loadAd builds a replay-1
 * shared flow, creates a MaxAdView for the configured ad unit, wires the banner and revenue
 * listeners, starts loading on the main dispatcher and returns the flow at once. Listener
 * callbacks report each event through sendEvent and emit onto the flow from short-lived coroutines
 * on coroutineDispatcher; only the loaded result carries the view. Each loadAd call replaces
 * bannerAdView.
 */
package com.prinotra.vottak.ads.applovin.data.banner

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxAdView
import com.core.config.AppConfig
import com.prinotra.vottak.ads.applovin.data.RevenueListener
import com.prinotra.vottak.ads.domain.AdRepository
import com.prinotra.vottak.ads.domain.events.event.AdEvent
import com.prinotra.vottak.ads.domain.events.event.AdEventRepository
import com.prinotra.vottak.ads.domain.events.event.AdEventType
import com.prinotra.vottak.ads.domain.result.AdType
import com.prinotra.vottak.ads.domain.result.AdsData
import com.elriro.component.ads.config.domain.params.AdPlatform
import com.prinotra.vottak.core.coroutine.MainDispatcher
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Deprecated("unused")
class BannerAdRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val coroutineDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    private val adEventRepository: AdEventRepository,
    appConfig: AppConfig
) : AdRepository {

    override val platform = AdPlatform.AppLovin(appConfig.APPLOVIN_BANNER)
    private var bannerAdView: MaxAdView? = null
    private val adType = AdType.BANNER

    override suspend fun loadAd(): Flow<AdsData> {
        // With replay 1 and DROP_OLDEST, a collector that subscribes late still sees the latest
        // result, and emit never suspends.
        val flow = MutableSharedFlow<AdsData>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

        // Every event is reported; all but AdLoaded are also emitted here, AdLoaded is emitted with the view below
        val bannerListener = BannerAdListener(
            { event, ad ->
                sendEvent(event, ad)
                if (event !is AdEvent.AdLoaded) {
                    // A new scope is created for each event, and cancel after the emit ends that
                    // scope's job.
                    CoroutineScope(coroutineDispatcher).launch {
                        flow.emit(AdsData(event, adType, platform, null))
                        cancel()
                    }
                }
            }
        ) {
            CoroutineScope(coroutineDispatcher).launch {
                // bannerAdView is read when this coroutine runs, not when the listener was built.
                flow.emit(AdsData(AdEvent.AdLoaded(), adType, platform, bannerAdView))
                cancel()
            }
        }

        val revenueListener = RevenueListener(::sendEvent)

        bannerAdView = MaxAdView(platform.adUnitId, context)
        // View setup and loading run on the main dispatcher. startLoading runs before loadAd so
        // that the load timing covers the whole request.
        CoroutineScope(mainDispatcher).launch {
            bannerAdView?.apply {
                setListener(bannerListener)
                setRevenueListener(revenueListener)
                bannerListener.startLoading()
                loadAd()
            }
        }
        return flow
    }

    private fun sendEvent(adEvent: AdEvent, ad: MaxAd?) {
        adEventRepository.sendEvent(
            adEvent = adEvent,
            adType = AdEventType.BANNER,
            adPlatform = platform,
            adUnitId = platform.adUnitId,
            adFullInfo = ad?.waterfall?.toString()
        )
    }

}

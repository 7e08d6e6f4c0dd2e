/*
 * Loads one AppLovin native ad per loadAd call and returns its results as a flow of AdsData. Each
 * call builds its own loader, event listener and revenue listener. Every event goes to the event
 * repository, and only ad and event results go to the flow. The loaded ad is emitted with a
 * NativeAdData holding the ad, its loader and an impression callback. The flow is returned as soon
 * as the load request starts, so results arrive later through SDK callbacks.
 */
package com.prinotra.vottak.ads.applovin.data.nativeAd

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.prinotra.vottak.ads.applovin.data.RevenueListener
import com.prinotra.vottak.ads.common.models.NativeAdData
import com.prinotra.vottak.ads.domain.AdRepository
import com.prinotra.vottak.ads.domain.events.event.AdEvent
import com.prinotra.vottak.ads.domain.events.event.AdEventRepository
import com.prinotra.vottak.ads.domain.events.event.AdEventType
import com.prinotra.vottak.ads.domain.result.AdType
import com.prinotra.vottak.ads.domain.result.AdsData
import com.elriro.component.ads.config.domain.params.AdPlatform
import com.prinotra.vottak.core.coroutine.MainDispatcher
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext

class NativeAdRepositoryImpl @AssistedInject constructor(
    @ApplicationContext private val context: Context,
    @MainDispatcher private val dispatcherMain: CoroutineDispatcher,
    private val adEventRepository: AdEventRepository,
    @Assisted override val platform: AdPlatform.AppLovin,
) : AdRepository {

    private val adType = AdType.NATIVE

    /**
     * replay = 1 lets a collector that subscribes after the SDK callback still receive the latest
     * result; being a shared flow, it never completes.
     */
    override suspend fun loadAd(): Flow<AdsData> = withContext(dispatcherMain) {
        val dataFlow = MutableSharedFlow<AdsData>(
            replay = 1,
            extraBufferCapacity = Channel.UNLIMITED,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
        // A new loader is made per call and travels inside NativeAdData, so whoever receives the
        // loaded ad also holds its loader.
        val nativeAdLoader = MaxNativeAdLoader(platform.adUnitId, context)
        val nativeAdListener = NativeAdListener(
            onSendEvent = { event, ad ->
                sendEvent(event, ad)
                // Loaded results are emitted by onNativeAdLoaded together with the ad itself
                if (event !is AdEvent.AdLoaded) {
                    // A failure emits AdsData with AdFailed and no ad data; a click emits
                    // AdClicked with no ad data.
                    dataFlow.emitValue(
                        AdsData(
                            event,
                            adType,
                            platform,
                            null,
                        ),
                    )
                }
            },
            onNativeAdLoaded = { nativeAd ->
                dataFlow.emitValue(
                    AdsData(
                        AdEvent.AdLoaded(),
                        adType,
                        platform,
                        NativeAdData.AppLovin(
                            nativeAd = nativeAd,
                            nativeAdLoader = nativeAdLoader,
                            onImpression = { sendEvent(AdEvent.AdImpression, nativeAd) },
                        ),
                    ),
                )
            },
        )
        // Revenue events go only to the event repository, never to the returned flow.
        val revenueListener = RevenueListener(
            onSendEvent = { event, ad -> sendEvent(event, ad) },
        )

        // Both listeners are attached before loadAd so no early callback is missed.
        nativeAdLoader.setNativeAdListener(nativeAdListener)
        nativeAdLoader.setRevenueListener(revenueListener)

        // Timing starts right before the request. For example, a start at 1000 ms and a load at
        // 1800 ms report loadTime 800.
        nativeAdListener.startLoading()

        nativeAdLoader.loadAd()
        return@withContext dataFlow
    }

    /**
     * Every event is tagged AdEventType.FSN. adFullInfo is the waterfall as text, or null when no
     * ad exists, as on failure.
     */
    private fun sendEvent(event: AdEvent, ad: MaxAd?) {
        adEventRepository.sendEvent(
            adEvent = event,
            adType = AdEventType.FSN,
            adPlatform = platform,
            adUnitId = platform.adUnitId,
            adFullInfo = ad?.waterfall?.toString(),
        )
    }

    /**
     * The Boolean result of tryEmit is ignored.
     */
    private fun MutableSharedFlow<AdsData>.emitValue(value: AdsData) {
        // SDK callbacks cannot suspend; the unlimited buffer lets them emit at once, in order.
        tryEmit(value)
    }
}

/*
 * Loads an AppLovin MAX app-open ad and exposes its lifecycle as a Flow of AdsData. loadAd builds
 * a fresh MaxAppOpenAd on the main dispatcher, wires an AppOpenAdListener and a RevenueListener
 * into it, and returns a replaying shared flow that the callbacks write into. Every listener event
 * is also forwarded to AdEventRepository under the app-open type, while revenue events go only
 * there and never into the flow.
 */
package com.prinotra.vottak.ads.applovin.data.appOpen

import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.ads.MaxAppOpenAd
import com.prinotra.vottak.ads.applovin.data.RevenueListener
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
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

class AppOpenAdRepositoryImpl @AssistedInject constructor(
    @ApplicationContext private val context: Context,
    @MainDispatcher private val dispatcherMain: CoroutineDispatcher,
    private val adEventRepository: AdEventRepository,
    @Assisted override val platform: AdPlatform.AppLovin
) : AdRepository {
    private val adType: AdType = AdType.APP_OPEN

    /**
     * Replaced on each loadAd call; the loaded AdsData reads this field at the moment the load
     * callback runs.
     */
    private var appOpenAd: MaxAppOpenAd? = null

    override suspend fun loadAd(): Flow<AdsData> {
        return withContext(dispatcherMain) {
            // replay = 1 lets a collector that subscribes after a callback has fired still receive
            // the latest AdsData.
            val sharedFlow =
                MutableSharedFlow<AdsData>(replay = 1, extraBufferCapacity = Channel.UNLIMITED, onBufferOverflow = BufferOverflow.SUSPEND)

            val appOpenAdListener = AppOpenAdListener(
                onSendEvent = { event, ad ->
                    sendEvent(event, ad)
                    if (event !is AdEvent.AdLoaded) {
                        emitValue(sharedFlow, AdsData(event, adType, platform, null))
                    }
                },
                onAppOpenAdLoaded = {
                    emitValue(
                        sharedFlow, AdsData(
                            adEvent = AdEvent.AdLoaded(),
                            adType = adType,
                            adPlatform = platform,
                            ad = appOpenAd
                        )
                    )
                }
            )

            val revenueListener = RevenueListener { event, ad ->
                sendEvent(event, ad)
            }

            appOpenAd = MaxAppOpenAd(
                platform.adUnitId,
                context
            ).apply {
                setListener(appOpenAdListener)
                setRevenueListener(revenueListener)
                // Marks the start time before loadAd so the listener's elapsed times cover the
                // whole load.
                appOpenAdListener.startLoading()
                loadAd()
            }

            sharedFlow
        }
    }

    private fun sendEvent(event: AdEvent, ad: MaxAd?) {
        adEventRepository.sendEvent(
            adEvent = event,
            adType = AdEventType.APP_OPEN,
            adPlatform = platform,
            adUnitId = platform.adUnitId,
            adFullInfo = ad?.waterfall?.toString()
        )
    }

    private fun emitValue(
        sharedFlow: MutableSharedFlow<AdsData>,
        adsData: AdsData
    ) {
        // The unlimited buffer lets SDK callbacks emit without suspending, in order.
        sharedFlow.tryEmit(adsData)
    }
}

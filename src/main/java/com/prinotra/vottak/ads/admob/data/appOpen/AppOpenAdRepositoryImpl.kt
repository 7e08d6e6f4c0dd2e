/*
 * Loads one AdMob app-open ad per loadAd call and returns a hot flow of AdsData that tracks the
 * load's progress. A fresh AppOpenAdListener sends every SDK event to adEventRepository for
 * reporting and mirrors it into the flow. The loaded ad itself travels in the AdsData built by
 * onAppOpenAdLoaded. The request comes from contentMappingRepository's default builder with a
 * 20-second HTTP timeout.
 */
package com.prinotra.vottak.ads.admob.data.appOpen

import android.content.Context
import com.google.android.gms.ads.appopen.AppOpenAd
import com.prinotra.vottak.ads.domain.AdRepository
import com.prinotra.vottak.ads.domain.ContentMappingRepository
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

internal class AppOpenAdRepositoryImpl @AssistedInject constructor(
    @ApplicationContext private val context: Context,
    @MainDispatcher private val dispatcherMain: CoroutineDispatcher,
    val adEventRepository: AdEventRepository,
    private val contentMappingRepository: ContentMappingRepository,
    @Assisted override val platform: AdPlatform.Admob,
) : AdRepository {

    val adType = AdType.APP_OPEN

    /**
     * Runs on the main dispatcher, so the SDK load is issued there, and returns right after the
     * load starts, before any result arrives.
     */
    override suspend fun loadAd(): Flow<AdsData> = withContext(dispatcherMain) {

        // With replay = 1, a collector that subscribes after a callback has fired still receives
        // the latest value.
        val flow = MutableSharedFlow<AdsData>(
            replay = 1,
            extraBufferCapacity = Channel.UNLIMITED,
            onBufferOverflow = BufferOverflow.SUSPEND,
        )

        // Set once the ad loads; until then, event reports carry null response info.
        var appOpenAd: AppOpenAd? = null
        val listener = AppOpenAdListener(
            onSendEvent = { event ->
                adEventRepository.sendEvent(
                    adEvent = event,
                    adType = AdEventType.APP_OPEN,
                    adPlatform = platform,
                    adUnitId = platform.adUnitId,
                    adFullInfo = appOpenAd?.responseInfo?.toString()
                )
                if (event !is AdEvent.AdLoaded) {
                    // AdLoaded is skipped here because onAppOpenAdLoaded has already emitted one
                    // that carries the ad; every other event goes out with ad = null.
                    flow emitValue AdsData(
                        adEvent = event,
                        adType = adType,
                        adPlatform = platform,
                        ad = null
                    )
                }
            },
            onAppOpenAdLoaded = {
                appOpenAd = it
                flow emitValue AdsData(
                    adEvent = AdEvent.AdLoaded(),
                    adType = adType,
                    adPlatform = platform,
                    ad = appOpenAd
                )
            })
        val adRequest = contentMappingRepository.getDefaultAdRequestBuilder()
            .setHttpTimeoutMillis(WAITING_DELAY)
            .build()
        // Recorded before the load call, so elapsed times cover the whole request.
        listener.startLoading()
        // Requests portrait orientation; the result arrives later through the listener callbacks.
        AppOpenAd.load(
            context,
            platform.adUnitId,
            adRequest,
            AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
            listener
        )
        return@withContext flow
    }

    /**
     * The buffer is unlimited, so tryEmit never fails and listener callbacks never suspend; values
     * keep their order.
     */
    private infix fun MutableSharedFlow<AdsData>.emitValue(adsData: AdsData) {
        tryEmit(adsData)
    }

    /**
     * WAITING_DELAY is 20000 ms, that is, 20 seconds, and it is used as the HTTP timeout of the
     * request.
     */
    private companion object {
        @Deprecated("Русалка")
        const val WAITING_DELAY = 20000
    }
}

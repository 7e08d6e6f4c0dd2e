/*
 * Loads an AdMob native ad on each loadAd call and returns its lifecycle as a flow of AdsData.
 * Each call attaches a new listener and ad callback to a shared builder, builds a loader and sends
 * the default request from the content mapping repository. The listener reports loader and paid
 * events and pushes them into the flow. The ad callback emits the loaded event together with the
 * ad.
 */
package com.prinotra.vottak.ads.admob.data.nativeAd

import android.content.Context
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.prinotra.vottak.ads.admob.data.GoogleAdListener
import com.prinotra.vottak.ads.common.models.NativeAdData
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

class NativeAdRepositoryImpl @AssistedInject constructor(
    @ApplicationContext private val context: Context,
    @MainDispatcher private val dispatcherMain: CoroutineDispatcher,
    internal val adEventRepository: AdEventRepository,
    private val contentMappingRepository: ContentMappingRepository,
    @Assisted
    override val platform: AdPlatform.Admob,
) : AdRepository {

    internal val adType = AdType.NATIVE

    /**
     * Built on first use and kept for the repository's lifetime, so each loadAd call registers its
     * callbacks again on this same builder. It requests portrait media, unmuted video and
     * AdChoices in the bottom-right corner.
     */
    private val nativeAdLoader: AdLoader.Builder by lazy {
        AdLoader.Builder(context, platform.adUnitId).withNativeAdOptions(
            NativeAdOptions
                .Builder()
                .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT)
                .setVideoOptions(VideoOptions.Builder().setStartMuted(false).build())
                .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_BOTTOM_RIGHT).build()
        )
    }

    /**
     * Runs on the main dispatcher and returns the flow as soon as the request is sent; values
     * arrive later through callbacks.
     */
    override suspend fun loadAd(): Flow<AdsData> = withContext(dispatcherMain) {
        // With replay of one, a late collector sees only the newest value: if AdLoaded and then
        // another event are emitted before collection starts, it receives only the later event.
        val flow = MutableSharedFlow<AdsData>(
            replay = 1,
            extraBufferCapacity = Channel.UNLIMITED,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
        // The listener captures this, so events after the ad arrives carry its response info;
        // before that, null is sent.
        var nativeAd: NativeAd? = null
        // Reports every ad event; the loaded event is emitted with the ad itself in forNativeAd
        val listener = GoogleAdListener { event ->
            adEventRepository.sendEvent(event, AdEventType.FSN, platform, platform.adUnitId, nativeAd?.responseInfo?.toString())
            if (event !is AdEvent.AdLoaded) {
                emitValue(flow, AdsData(event, adType, platform, null))
            }
        }

        // The ad's paid events go to the same listener, so they are reported and emitted like the
        // loader's events.
        nativeAdLoader.forNativeAd {
            nativeAd = it
            it.setOnPaidEventListener(listener)
            emitValue(flow, AdsData(AdEvent.AdLoaded(), adType, platform, NativeAdData.Admob(it)))
        }.withAdListener(listener)
        listener.startLoading()
        nativeAdLoader.build().loadAd(
            contentMappingRepository.getDefaultAdRequestBuilder().build(),
        )
        return@withContext flow
    }

    private fun emitValue(flow: MutableSharedFlow<AdsData>, adsData: AdsData) {
        // The unlimited buffer lets a callback emit without waiting on collectors, in order.
        flow.tryEmit(adsData)
    }
}

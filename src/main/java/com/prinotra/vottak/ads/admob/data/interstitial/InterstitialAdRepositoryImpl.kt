package com.prinotra.vottak.ads.admob.data.interstitial

import android.content.Context
import com.google.android.gms.ads.interstitial.InterstitialAd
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
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.withContext

class InterstitialAdRepositoryImpl @AssistedInject constructor(
    @ApplicationContext private val context: Context,
    @MainDispatcher private val dispatcherMain: CoroutineDispatcher,
    private val adEventRepository: AdEventRepository,
    private val contentMappingRepository: ContentMappingRepository,
    @Assisted override val platform: AdPlatform.Admob,
) : AdRepository {

    private val adType: AdType = AdType.INTERSTITIAL

    override suspend fun loadAd(): Flow<AdsData> = withContext(dispatcherMain) {
        // With replay 1, a collector that subscribes after the load has finished still gets the
        // latest AdsData. The unlimited buffer means emit never suspends, and active collectors get
        // every event in order.
        val sharedFlow = MutableSharedFlow<AdsData>(
            replay = 1,
            extraBufferCapacity = Channel.UNLIMITED,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
        // This is filled in only by the interstitialAd callback, so events sent before the ad is ready carry null
        // responseInfo.
        var interstitialAd: InterstitialAd? = null
        val listener = InterstitialAdListener(
            event = {
                adEventRepository.sendEvent(
                    it,
                    AdEventType.INTERSTITIAL,
                    platform,
                    platform.adUnitId,
                    interstitialAd?.responseInfo?.toString(),
                )
                if (it !is AdEvent.AdLoaded) {
                    // AdLoaded is skipped here because the interstitialAd callback already emits it together with
                    // the loaded ad.
                    emitValue(sharedFlow, null, it)
                }
            },
            interstitialAd = {
                interstitialAd = it
                emitValue(sharedFlow, it, AdEvent.AdLoaded())
            },
        )
        listener.startLoading()
        InterstitialAd.load(
            context,
            platform.adUnitId,
            contentMappingRepository.getDefaultAdRequestBuilder().build(),
            listener
        )
        // This returns at once, before the load finishes. Results arrive later through the
        // listener.
        sharedFlow
    }

    private fun emitValue(sharedFlow: MutableSharedFlow<AdsData>, it: InterstitialAd?, event: AdEvent) {
        sharedFlow.tryEmit(AdsData(event, adType, platform, it))
    }

}

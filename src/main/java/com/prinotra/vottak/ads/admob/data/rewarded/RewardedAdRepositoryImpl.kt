/*
 * Loads one AdMob rewarded ad and turns what the SDK reports about it into a flow of AdsData.
 * loadAd starts the load on the main dispatcher and returns a shared flow at once. The SDK's load,
 * paid and full-screen callbacks later pass events to the local send function, which reports each
 * event to AdEventRepository and emits it, except AdLoaded. For a successful load, emitAdValue is
 * launched on a new IO scope with the flow, the repository and the ad.
 */
package com.prinotra.vottak.ads.admob.data.rewarded

import android.content.Context
import com.elriro.component.ads.config.domain.params.AdPlatform
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.prinotra.vottak.ads.domain.AdRepository
import com.prinotra.vottak.ads.domain.ContentMappingRepository
import com.prinotra.vottak.ads.domain.events.event.AdEvent
import com.prinotra.vottak.ads.domain.events.event.AdEventRepository
import com.prinotra.vottak.ads.domain.events.event.AdEventType
import com.prinotra.vottak.ads.domain.events.event.AdValueDomain
import com.prinotra.vottak.ads.domain.events.event.RevenueValueType
import com.prinotra.vottak.ads.domain.result.AdType
import com.prinotra.vottak.ads.domain.result.AdsData
import com.prinotra.vottak.core.coroutine.MainDispatcher
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Created by assisted injection. The AdMob platform entry, which carries the ad unit id, is passed
 * per instance, and everything else comes from the graph.
 */
class RewardedAdRepositoryImpl @AssistedInject constructor(
    @ApplicationContext private val context: Context,
    private val dispatcherIO: CoroutineDispatcher,
    @MainDispatcher private val dispatcherMain: CoroutineDispatcher,
    private val adEventRepository: AdEventRepository,
    private val contentMappingRepository: ContentMappingRepository,
    @Assisted override val platform: AdPlatform.Admob,
) : AdRepository {

    val adType = AdType.REWARDED

    override suspend fun loadAd(): Flow<AdsData> = withContext(dispatcherMain) {
        // With replay 1 and an unlimited extra buffer, tryEmit does not fail, and a late collector
        // gets only the latest event. For example, after AdOpened and then AdClicked, a new
        // collector starts at AdClicked.
        val sharedFlow = MutableSharedFlow<AdsData>(replay = 1, extraBufferCapacity = Channel.UNLIMITED, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        // This is set only when the load succeeds, so a failure is reported without response info.
        var rewardedAd: RewardedAd? = null
        val timeMills = System.currentTimeMillis()

        // Each event goes to analytics as REWARDED, with the ad's response info. AdLoaded is not
        // emitted here; instead emitAdValue is handed the flow and an AdLoaded.
        fun send(event: AdEvent) {
            adEventRepository.sendEvent(event, AdEventType.REWARDED, platform, platform.adUnitId, rewardedAd?.responseInfo?.toString())
            if (event !is AdEvent.AdLoaded) {
                sharedFlow.tryEmit(AdsData(event, adType, platform, null))
            }
        }

        // RewardedAd.load has to be called on the main thread, which is why the body runs under
        // withContext(dispatcherMain).
        RewardedAd.load(
            context,
            platform.adUnitId,
            contentMappingRepository.getDefaultAdRequestBuilder().build(),
            object : RewardedAdLoadCallback() {
                override fun onAdLoaded(ad: RewardedAd) {
                    rewardedAd = ad
                    // AdMob gives revenue in micros, so it is wrapped as Micros, and AdValueDomain
                    // can also give it as a price.
                    ad.onPaidEventListener = com.google.android.gms.ads.OnPaidEventListener {
                        send(AdEvent.AdPaid(AdValueDomain(RevenueValueType.Micros(it.valueMicros), it.currencyCode, it.precisionType)))
                    }
                    ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                        override fun onAdClicked() = send(AdEvent.AdClicked)
                        override fun onAdDismissedFullScreenContent() = send(AdEvent.AdClosed)
                        override fun onAdFailedToShowFullScreenContent(adError: AdError) = send(AdEvent.AdShowError)
                        override fun onAdImpression() = send(AdEvent.AdImpression)
                        override fun onAdShowedFullScreenContent() = send(AdEvent.AdOpened)
                    }
                    // The load time is measured from the start of loadAd. For example, a start at
                    // 1000 ms and a load at 1450 ms report 450.
                    send(AdEvent.AdLoaded(System.currentTimeMillis() - timeMills))
                    // A new scope on the IO dispatcher, which is also passed to emitAdValue.
                    // Nothing in this class cancels it.
                    val scope = CoroutineScope(dispatcherIO)
                    scope.launch { emitAdValue(scope, sharedFlow, AdEvent.AdLoaded(), this@RewardedAdRepositoryImpl, ad) }
                }

                // A failure reports the elapsed time and the SDK's message, and because it is not
                // AdLoaded, collectors receive it as AdFailed.
                override fun onAdFailedToLoad(error: LoadAdError) =
                    send(AdEvent.AdFailed(System.currentTimeMillis() - timeMills, Throwable(error.message)))
            }
        )
        // The flow is returned before the load finishes, and its events arrive later from the
        // callbacks.
        sharedFlow
    }
}

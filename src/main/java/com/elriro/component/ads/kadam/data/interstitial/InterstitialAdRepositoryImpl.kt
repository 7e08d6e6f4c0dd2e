package com.elriro.component.ads.kadam.data.interstitial

import android.content.Context
import com.elriro.component.ads.config.domain.params.AdPlatform
import com.prinotra.vottak.ads.domain.AdRepository
import com.prinotra.vottak.ads.domain.events.event.AdEvent
import com.prinotra.vottak.ads.domain.events.event.AdEventRepository
import com.prinotra.vottak.ads.domain.events.event.AdEventType
import com.prinotra.vottak.ads.domain.result.AdType
import com.prinotra.vottak.ads.domain.result.AdsData
import com.prinotra.vottak.core.coroutine.MainDispatcher
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.zennelin.ads.share.interstitial.InterstitialAd
import net.zennelin.ads.share.interstitial.InterstitialAdListener

class InterstitialAdRepositoryImpl @AssistedInject constructor(
    @ApplicationContext private val context: Context,
    private val dispatcherIO: CoroutineDispatcher,
    @MainDispatcher private val dispatcherMain: CoroutineDispatcher,
    private val adEventRepository: AdEventRepository,
    @Assisted override val platform: AdPlatform.Kadam,
) : AdRepository {

    val adType = AdType.INTERSTITIAL

    override suspend fun loadAd(): Flow<AdsData> = withContext(dispatcherMain) {
        val sharedFlow = MutableSharedFlow<AdsData>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
        val timeMills = System.currentTimeMillis()

        fun send(event: AdEvent) {
            adEventRepository.sendEvent(event, AdEventType.INTERSTITIAL, platform, platform.adUnitId, null)
            if (event !is AdEvent.AdLoaded) {
                CoroutineScope(dispatcherIO).launch { sharedFlow.emit(AdsData(event, adType, platform, null)) }
            }
        }

        InterstitialAd(context, platform.adUnitId).apply {
            setListener(object : InterstitialAdListener {
                override fun onAdLoaded(ad: InterstitialAd) {
                    send(AdEvent.AdLoaded(System.currentTimeMillis() - timeMills))
                    val scope = CoroutineScope(dispatcherIO)
                    scope.launch {
                        EmitAdsDataLambda(sharedFlow, AdEvent.AdLoaded(), this@InterstitialAdRepositoryImpl, ad).invoke(scope)
                    }
                }

                override fun onAdFailedToLoad(message: String) =
                    send(AdEvent.AdFailed(System.currentTimeMillis() - timeMills, Throwable(message)))

                override fun onAdShown(ad: InterstitialAd) {
                    send(AdEvent.AdOpened)
                    send(AdEvent.AdImpression)
                }

                override fun onAdClicked(ad: InterstitialAd) = send(AdEvent.AdClicked)

                override fun onAdClosed(ad: InterstitialAd) = send(AdEvent.AdClosed)
            })
            load()
        }
        sharedFlow
    }
}

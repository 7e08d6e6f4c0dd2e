package com.elriro.component.ads.meta.data.interstitial

import android.content.Context
import com.elriro.component.ads.config.domain.params.AdPlatform
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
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

class InterstitialAdRepositoryImpl @AssistedInject constructor(
    @ApplicationContext private val context: Context,
    private val dispatcherIO: CoroutineDispatcher,
    @MainDispatcher private val dispatcherMain: CoroutineDispatcher,
    private val adEventRepository: AdEventRepository,
    @Assisted override val platform: AdPlatform.Meta,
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

        val interstitialAd = InterstitialAd(context, platform.adUnitId)
        val listener = object : InterstitialAdListener {
            override fun onAdLoaded(ad: Ad) {
                send(AdEvent.AdLoaded(System.currentTimeMillis() - timeMills))
                val scope = CoroutineScope(dispatcherIO)
                scope.launch {
                    EmitAdsDataLambda(sharedFlow, AdEvent.AdLoaded(), this@InterstitialAdRepositoryImpl, ad).invoke(scope)
                }
            }

            override fun onError(ad: Ad, adError: AdError) =
                send(AdEvent.AdFailed(System.currentTimeMillis() - timeMills, Throwable(adError.errorMessage)))

            override fun onInterstitialDisplayed(ad: Ad) = send(AdEvent.AdOpened)

            override fun onLoggingImpression(ad: Ad) = send(AdEvent.AdImpression)

            override fun onAdClicked(ad: Ad) = send(AdEvent.AdClicked)

            override fun onInterstitialDismissed(ad: Ad) = send(AdEvent.AdClosed)
        }
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build())
        sharedFlow
    }
}

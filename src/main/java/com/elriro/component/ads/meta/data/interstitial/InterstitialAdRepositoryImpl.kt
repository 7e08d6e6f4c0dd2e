/*
 * Loads a Meta Audience Network interstitial for the ad unit of its assisted platform and maps the
 * SDK's listener callbacks onto ListenerInterstitialRepository events. start, an extension on the
 * base class's Loading type, builds the ad, defines the listener and starts the load. A successful
 * load reaches loaded with an AdLoaded event wrapping the ad, and an error reaches failed with the
 * SDK's error message.
 */
package com.elriro.component.ads.meta.data.interstitial

import android.content.Context
import com.elriro.component.ads.config.domain.params.AdPlatform
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAd
import com.facebook.ads.InterstitialAdListener
import com.prinotra.vottak.ads.domain.ListenerInterstitialRepository
import com.prinotra.vottak.ads.domain.events.event.AdEvent
import com.prinotra.vottak.ads.domain.events.event.AdEventRepository
import com.prinotra.vottak.core.coroutine.MainDispatcher
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineDispatcher

class InterstitialAdRepositoryImpl @AssistedInject constructor(
    @ApplicationContext private val context: Context,
    dispatcherIO: CoroutineDispatcher,
    @MainDispatcher dispatcherMain: CoroutineDispatcher,
    adEventRepository: AdEventRepository,
    @Assisted override val platform: AdPlatform.Meta,
) : ListenerInterstitialRepository(dispatcherIO, dispatcherMain, adEventRepository) {

    override fun Loading.start() {
        val interstitialAd = InterstitialAd(context, platform.adUnitId)
        val listener = object : InterstitialAdListener {
            override fun onAdLoaded(ad: Ad) = loaded { flow, scope ->
                EmitAdsDataLambda(flow, AdEvent.AdLoaded(), this@InterstitialAdRepositoryImpl, ad).invoke(scope)
            }

            override fun onError(ad: Ad, adError: AdError) = failed(adError.errorMessage)

            // This SDK reports display and impression separately, so each callback sends one
            // event.
            override fun onInterstitialDisplayed(ad: Ad) = send(AdEvent.AdOpened)

            override fun onLoggingImpression(ad: Ad) = send(AdEvent.AdImpression)

            override fun onAdClicked(ad: Ad) = send(AdEvent.AdClicked)

            override fun onInterstitialDismissed(ad: Ad) = send(AdEvent.AdClosed)
        }
        // The listener is attached through the load config rather than set on the ad, so without
        // withAdListener no callback would arrive.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(listener).build())
    }
}

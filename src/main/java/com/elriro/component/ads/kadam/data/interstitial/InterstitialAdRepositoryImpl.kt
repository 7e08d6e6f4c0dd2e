/*
 * Loads a Kadam interstitial for the ad unit of its assisted platform and turns the SDK's listener
 * callbacks into ListenerInterstitialRepository events. start, an extension on the base class's
 * Loading type, creates the ad, attaches the listener and loads. A load failure goes to failed
 * with the SDK's message, and show, click and close callbacks go out through send.
 */
package com.elriro.component.ads.kadam.data.interstitial

import android.content.Context
import com.elriro.component.ads.config.domain.params.AdPlatform
import com.prinotra.vottak.ads.domain.ListenerInterstitialRepository
import com.prinotra.vottak.ads.domain.events.event.AdEvent
import com.prinotra.vottak.ads.domain.events.event.AdEventRepository
import com.prinotra.vottak.core.coroutine.MainDispatcher
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineDispatcher
import net.zennelin.ads.share.interstitial.InterstitialAd
import net.zennelin.ads.share.interstitial.InterstitialAdListener

class InterstitialAdRepositoryImpl @AssistedInject constructor(
    @ApplicationContext private val context: Context,
    dispatcherIO: CoroutineDispatcher,
    @MainDispatcher dispatcherMain: CoroutineDispatcher,
    adEventRepository: AdEventRepository,
    @Assisted override val platform: AdPlatform.Kadam,
) : ListenerInterstitialRepository(dispatcherIO, dispatcherMain, adEventRepository) {

    override fun Loading.start() {
        InterstitialAd(context, platform.adUnitId).apply {
            setListener(object : InterstitialAdListener {
                // loaded supplies the flow and scope; the lambda receives both, plus an AdLoaded
                // event, this repository and the loaded ad.
                override fun onAdLoaded(ad: InterstitialAd) = loaded { flow, scope ->
                    EmitAdsDataLambda(flow, AdEvent.AdLoaded(), this@InterstitialAdRepositoryImpl, ad).invoke(scope)
                }

                override fun onAdFailedToLoad(message: String) = failed(message)

                // This listener has a single show callback, so it sends both events, AdOpened
                // before AdImpression.
                override fun onAdShown(ad: InterstitialAd) {
                    send(AdEvent.AdOpened)
                    send(AdEvent.AdImpression)
                }

                override fun onAdClicked(ad: InterstitialAd) = send(AdEvent.AdClicked)

                override fun onAdClosed(ad: InterstitialAd) = send(AdEvent.AdClosed)
            })
            // Runs after setListener, so the callbacks of this load find the listener already in
            // place.
            load()
        }
    }
}

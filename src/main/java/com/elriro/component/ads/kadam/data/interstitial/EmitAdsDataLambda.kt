/*
 * Wraps one interstitial ad event into an AdsData record and emits it to a shared flow. The record
 * is tagged with the repository's ad type and platform. Once the emit resumes, the passed scope is
 * cancelled, so each scope delivers this one emission.
 */
package com.elriro.component.ads.kadam.data.interstitial

import com.prinotra.vottak.ads.domain.events.event.AdEvent
import com.prinotra.vottak.ads.domain.result.AdsData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import net.zennelin.ads.share.interstitial.InterstitialAd

internal class EmitAdsDataLambda(
    private val sharedFlow: MutableSharedFlow<AdsData>,
    private val event: AdEvent,
    private val impl: InterstitialAdRepositoryImpl,
    private val ad: InterstitialAd
) {
    suspend fun invoke(scope: CoroutineScope) {
        sharedFlow.emit(
            AdsData(
                event,
                impl.adType,
                impl.platform,
                ad
            )
        )
        // Runs only after emit returns, which may suspend until the flow accepts the value, so the
        // event is never lost to cancellation.
        scope.cancel()
    }
}

/*
 * Packs a Meta Audience Network ad and its event, plus the repository's ad type and platform, into
 * AdsData and emits it to a shared flow. It then cancels the given scope once the value is
 * accepted.
 */
package com.elriro.component.ads.meta.data.interstitial

import com.facebook.ads.Ad
import com.prinotra.vottak.ads.domain.events.event.AdEvent
import com.prinotra.vottak.ads.domain.result.AdsData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow

internal class EmitAdsDataLambda(
    private val sharedFlow: MutableSharedFlow<AdsData>,
    private val event: AdEvent,
    private val impl: InterstitialAdRepositoryImpl,
    private val ad: Ad,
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
        // Cancelling after emit makes this a one-shot delivery for the scope the caller passes in.
        scope.cancel()
    }
}

/*
 * Wraps a loaded rewarded ad with its event, and the repository's ad type and platform, into one
 * AdsData value for flow collectors.
 */
package com.prinotra.vottak.ads.admob.data.rewarded

import com.google.android.gms.ads.rewarded.RewardedAd
import com.prinotra.vottak.ads.domain.events.event.AdEvent
import com.prinotra.vottak.ads.domain.result.AdsData
import com.elriro.component.ads.config.domain.params.AdPlatform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow

// Emits the ad result and then cancels the scope it was launched in.
suspend fun emitAdValue(
    scope: CoroutineScope,
    sharedFlow: MutableSharedFlow<AdsData>,
    event: AdEvent,
    impl: RewardedAdRepositoryImpl,
    ad: RewardedAd
) {
    // emit suspends until the flow's buffer or collectors accept the value, so the scope is
    // cancelled only after delivery.
    sharedFlow.emit(AdsData(event, impl.adType, impl.platform as AdPlatform, ad))
    // If this coroutine runs inside that scope, the scope's other jobs and this one end here;
    // later suspension points throw CancellationException.
    scope.cancel()
}

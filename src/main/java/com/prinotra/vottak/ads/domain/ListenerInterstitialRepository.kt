package com.prinotra.vottak.ads.domain

import com.prinotra.vottak.ads.domain.events.event.AdEvent
import com.prinotra.vottak.ads.domain.events.event.AdEventRepository
import com.prinotra.vottak.ads.domain.events.event.AdEventType
import com.prinotra.vottak.ads.domain.result.AdType
import com.prinotra.vottak.ads.domain.result.AdsData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The interstitial of a network that answers through a listener (Kadam, Meta): each load gets a
 * [Loading] whose calls report every event and pass all but the load itself on to the flow.
 * Each event enters the flow during the listener's call, so the load's events keep its order;
 * the flow replays them all to its collector, which subscribes after the load has begun.
 */
abstract class ListenerInterstitialRepository(
    private val dispatcherIO: CoroutineDispatcher,
    private val dispatcherMain: CoroutineDispatcher,
    private val adEventRepository: AdEventRepository,
) : AdRepository {

    val adType = AdType.INTERSTITIAL

    /** Asks the network for one ad, its listener calling the [Loading]. */
    protected abstract fun Loading.start()

    override suspend fun loadAd(): Flow<AdsData> = withContext(dispatcherMain) {
        Loading().apply { start() }.flow
    }

    protected inner class Loading {
        val flow = MutableSharedFlow<AdsData>(replay = Int.MAX_VALUE)
        private val timeMills = System.currentTimeMillis()

        fun send(event: AdEvent) {
            adEventRepository.sendEvent(event, AdEventType.INTERSTITIAL, platform, platform.adUnitId, null)
            if (event !is AdEvent.AdLoaded) {
                flow.tryEmit(AdsData(event, adType, platform, null))
            }
        }

        /** Reports the load, then [emit] hands the loaded ad on and ends the scope it is given. */
        fun loaded(emit: suspend (MutableSharedFlow<AdsData>, CoroutineScope) -> Unit) {
            send(AdEvent.AdLoaded(System.currentTimeMillis() - timeMills))
            val scope = CoroutineScope(dispatcherIO)
            scope.launch(start = CoroutineStart.UNDISPATCHED) { emit(flow, scope) }
        }

        fun failed(message: String?) = send(AdEvent.AdFailed(System.currentTimeMillis() - timeMills, Throwable(message)))
    }
}

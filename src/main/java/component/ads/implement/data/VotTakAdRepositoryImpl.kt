/*
 * Starts one VotTak ad request and exposes its progress as a flow of AdsData. Each listener event
 * is first reported to the event repository and then, except for AdLoaded, emitted with no ad
 * attached. The loaded ad itself arrives through the response callback and is emitted with an
 * AdLoaded event. Each emission runs in a new coroutine on the injected dispatcher, so the order
 * of emissions depends on that dispatcher.
 */
package component.ads.implement.data

import com.prinotra.vottak.ads.domain.AdRepository
import com.prinotra.vottak.ads.domain.events.event.AdEvent
import com.prinotra.vottak.ads.domain.events.event.AdEventRepository
import com.prinotra.vottak.ads.domain.events.event.AdEventType
import com.prinotra.vottak.ads.domain.result.AdType
import com.prinotra.vottak.ads.domain.result.AdsData
import com.prinotra.vottak.ads.local.domain.VotTakAdLoader
import com.prinotra.vottak.ads.local.ui.data.VotTakAd
import com.prinotra.vottak.ads.local.ui.data.VotTakAdRequest
import com.elriro.component.ads.config.domain.params.AdPlatform
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Deprecated("unused")
class VotTakAdRepositoryImpl @Inject constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val adEventRepository: AdEventRepository,
    private val votTakAdLoader: VotTakAdLoader,
) : AdRepository {

    private val adType = AdType.VOT_TAK

    override val platform = AdPlatform.Vottak()

    override suspend fun loadAd(): Flow<AdsData> {
        // Replay of one lets a collector that subscribes after loadAd returns still get the latest
        // value, and with DROP_OLDEST emit never suspends, because a newer value replaces the
        // buffered one.
        val flow = MutableSharedFlow<AdsData>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )

        val listener = VotTakAdListenerImpl { event ->
            adEventRepository.sendEvent(
                adEvent = event,
                adType = AdEventType.VOT_TAK,
                adPlatform = platform,
                adUnitId = null,
                adFullInfo = null,
            )

            CoroutineScope(coroutineDispatcher).launch {
                when (event) {
                    // Loaded ads are emitted by the request callback together with the ad.
                    is AdEvent.AdLoaded -> Unit
                    else -> flow.emit(
                        AdsData(
                            adEvent = event,
                            adType = adType,
                            adPlatform = platform,
                            ad = null
                        )
                    )
                }
            }
        }

        // The request carries only the listener; the success callback goes to requestAd
        // separately.
        val request = VotTakAdRequest(
            listener = listener
        )

        val response: (VotTakAd) -> Unit = { ad ->
            CoroutineScope(coroutineDispatcher).launch {
                flow.emit(
                    AdsData(
                        adEvent = AdEvent.AdLoaded(),
                        adType = adType,
                        adPlatform = platform,
                        ad = ad
                    )
                )
            }
        }

        // The flow may be returned before any event has arrived; the callbacks fill it later.
        votTakAdLoader.requestAd(request, response)

        return flow
    }
}

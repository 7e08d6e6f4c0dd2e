/*
 * Builds an anchored adaptive banner as wide as the screen, starts loading it on the main
 * dispatcher, and returns a flow of AdsData for that load. Each event from GoogleAdListener is
 * first sent to the event repository together with the view's response info. The same event is
 * then emitted into a replaying shared flow, with the AdView attached. Callers get the view only
 * through those AdsData values, so they must collect the returned flow.
 */
package com.prinotra.vottak.ads.admob.data.banner

import android.content.Context
import android.util.DisplayMetrics
import android.view.WindowManager
import com.core.config.AppConfig
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.prinotra.vottak.ads.admob.data.GoogleAdListener
import com.prinotra.vottak.ads.domain.AdRepository
import com.prinotra.vottak.ads.domain.ContentMappingRepository
import com.prinotra.vottak.ads.domain.events.event.AdEvent
import com.prinotra.vottak.ads.domain.events.event.AdEventRepository
import com.prinotra.vottak.ads.domain.events.event.AdEventType
import com.prinotra.vottak.ads.domain.result.AdType
import com.prinotra.vottak.ads.domain.result.AdsData
import com.elriro.component.ads.config.domain.params.AdPlatform
import com.prinotra.vottak.core.coroutine.MainDispatcher
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Deprecated(message = "unused")
class BannerAdRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val coroutineDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    private val adEventRepository: AdEventRepository,
    private val contentMappingRepository: ContentMappingRepository,
    appConfig: AppConfig
) : AdRepository {

    private val adUnitId = appConfig.ADMOB_BANNER
    private val adType = AdType.BANNER
    override val platform = AdPlatform.Admob("")

    /**
     * Reads the full display metrics through WindowManager and divides the pixel width by the
     * density to get dp. For example, 1080 px at density 2.625 gives 411 dp. The size is tied to
     * the current orientation, so a rotated screen needs a new size.
     */
    private fun getAdSize(): AdSize {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)

        val density = outMetrics.density
        val adWidthPixels = outMetrics.widthPixels.toFloat()

        // Screen width converted to dp
        val adWidth = (adWidthPixels / density).toInt()
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
    }

    override suspend fun loadAd(): Flow<AdsData> {
        // With replay 1 and DROP_OLDEST, emit never suspends and a late collector receives only
        // the most recent event. Earlier events are lost to it.
        val flow = MutableSharedFlow<AdsData>(
            replay = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
        // The ad unit id and size are set before loading starts, and each call creates a new
        // AdView.
        val view = AdView(context).apply {
            this.adUnitId = this@BannerAdRepositoryImpl.adUnitId
            setAdSize(getAdSize())
        }
        // Every event is logged to the repository before it is emitted. responseInfo may still be
        // null before a load completes, so adFullInfo can be null.
        val listener = GoogleAdListener(event = { event ->
            adEventRepository.sendEvent(
                adEvent = event,
                adType = AdEventType.BANNER,
                adPlatform = platform,
                adUnitId = adUnitId,
                adFullInfo = view.responseInfo?.toString()
            )
            CoroutineScope(coroutineDispatcher).launch {
                // Emission runs in a new scope on the injected dispatcher, so the listener
                // callback returns without waiting for collectors.
                flow.emit(
                    AdsData(
                        adEvent = event,
                        adType = adType,
                        adPlatform = platform,
                        ad = view
                    )
                )
            }
        })
        // Loading is started on the main dispatcher because AdView must be driven from the main
        // thread. The flow is returned before any event arrives.
        CoroutineScope(mainDispatcher).launch { view.loadAdSuspend(listener) }
        return flow
    }
}

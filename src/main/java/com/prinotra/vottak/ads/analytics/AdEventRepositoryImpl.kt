/*
 * Routes ad lifecycle events to analytics sinks. Load times go to profiling and a debug
 * performance report. Paid events become a Firebase ad event, a stored batch record and a metrica
 * purchase. Failures go to profiling and a debug error report. Impressions trigger a metrica
 * add-to-cart event and bump the shown counter. sendEvent picks the branch and private helpers
 * build each report shape, with no state kept between calls.
 */
package com.prinotra.vottak.ads.analytics

import com.google.gson.Gson
import com.prinotra.vottak.ads.domain.counter.AdsShownCounter
import com.prinotra.vottak.ads.domain.events.batch.AdBatchData
import com.prinotra.vottak.ads.domain.events.batch.AdBatchRepository
import com.prinotra.vottak.ads.domain.events.event.AdEvent
import com.prinotra.vottak.ads.domain.events.event.AdEventRepository
import com.prinotra.vottak.ads.domain.events.event.AdEventType
import com.prinotra.vottak.ads.domain.events.event.AdValueDomain
import com.prinotra.vottak.common.network.profiling.domain.ProfilingData
import com.prinotra.vottak.common.network.profiling.domain.ProfilingRepository
import com.prinotra.vottak.metrica.sender.YandexMetricaSender
import com.elriro.component.ads.config.domain.params.AdPlatform
import com.elriro.statistics.firebase.analytics.FirebaseSender
import java.util.Locale
import javax.inject.Inject
import kotlin.math.roundToInt

class AdEventRepositoryImpl @Inject constructor(
    private val firebaseSender: FirebaseSender,
    private val yandexMetricaSender: YandexMetricaSender,
    private val adBatchRepository: AdBatchRepository,
    private val profilingRepository: ProfilingRepository,
    private val adsShownCounter: AdsShownCounter
) : AdEventRepository {

    override fun sendEvent(
        adEvent: AdEvent,
        adType: AdEventType,
        adPlatform: AdPlatform,
        adUnitId: String?,
        adFullInfo: String?
    ) {
        // AdEvent subtypes not listed fall to else and produce no report.
        when(adEvent) {
            is AdEvent.AdLoaded -> {
                reportTime(adType, adEvent.loadTime)
            }
            is AdEvent.AdPaid -> {
                // Paid events without an ad unit id are dropped entirely, since both the batch
                // record and the metrica product id are keyed by it.
                if (adUnitId == null) return
                reportPurchaseEcommerceEvent(
                    adType = adType,
                    adPlatform = adPlatform,
                    adUnitId = adUnitId,
                    adValue = adEvent.adValueDomain,
                    adFullInfo = adFullInfo
                )
            }
            is AdEvent.AdFailed -> {
                // Failure timing is profiled under the type string with "_error" appended, so "x"
                // becomes "x_error", keeping it apart from load timings.
                sendProfiling(
                    timeMills = adEvent.timeMills,
                    adType = "${adType.type}_error"
                )
                // A null exception message is reported as an empty string rather than skipping the
                // report.
                reportAdFailLoad(adType, adEvent.e.message ?: "")
            }
            is AdEvent.AdImpression -> {
                reportMiddleShow(adType)

                // The add-to-cart event needs the ad unit id, but the shown counter below is
                // increased even when it is null.
                if (adUnitId != null) {
                    yandexMetricaSender.reportECommerceAddToCartEvent(adUnitId)
                }

                adsShownCounter.increaseCounter(adType)
            }
            else -> Unit
        }

    }

    private fun reportPurchaseEcommerceEvent(
        adType: AdEventType,
        adPlatform: AdPlatform,
        adUnitId: String,
        adValue: AdValueDomain,
        adFullInfo: String?
    ) {
        // Locale.ENGLISH keeps the uppercased platform name independent of the device locale,
        // which, for example, uppercases "i" differently in Turkish.
        val data = AdBatchData(
            platform = adPlatform.platformName.uppercase(Locale.ENGLISH),
            format = adType.type,
            adUnitName = adUnitId,
            price = adValue.price,
            microsValue = adValue.microsValue,
            currencyCode = adValue.currencyCode,
            precisionType = adValue.precisionType,
            fullInfo = try {
                // fullInfo is parsed into generic JSON objects so it nests as structure when the
                // record is serialized again. Malformed JSON yields null instead of aborting the
                // whole revenue report.
                Gson().fromJson(adFullInfo, Any::class.java)
            } catch (_: Exception) {
                null
            }
        )
        // Firebase receives the already uppercased platform and format taken from the batch
        // record, so both sinks carry identical labels.
        firebaseSender.sendAdEvent(
            data.platform,
            data.format,
            data.adUnitName,
            adValue.price,
            adValue.microsValue,
            adValue.currencyCode,
            adValue.precisionType
        )

        adBatchRepository.sendAdBatch(data)

        yandexMetricaSender.reportECommercePurchaseEvent(
            productId = adUnitId,
            amount = adValue.price,
            currency = adValue.currencyCode
        )
    }

    private fun reportMiddleShow(adType: AdEventType) {
    }

    private fun reportTime(adType: AdEventType, time: Long) {
        // Used as an expression, this exhaustive when fails to compile if a new AdEventType is
        // added without a key here or in reportAdFailLoad.
        val type = when(adType) {
            AdEventType.BANNER -> "banner.time"
            AdEventType.FSN -> "native.time"
            AdEventType.APP_OPEN -> "appOpen.time"
            AdEventType.VOT_TAK -> "vottak.time"
            AdEventType.INTERSTITIAL -> "interstitial.time"
            AdEventType.REWARDED -> "rewarded.time"
        }

        // The load time is in milliseconds and is converted to whole seconds, so 2600 ms becomes
        // 2.6f and rounds to 3.
        val reportData = hashMapOf<String, Any?>(
            type to hashMapOf(
                "ShowTime" to (time / 1000f).roundToInt())
        )

        // Profiling receives the raw milliseconds, unlike the rounded seconds in the debug report.
        sendProfiling(time, adType.type)

        yandexMetricaSender.reportDebug("Performance", reportData)
    }

    private fun sendProfiling(timeMills: Long, adType: String) {
        profilingRepository.sendProfiling(ProfilingData(timeMills, adType, -1))
    }

    private fun reportAdFailLoad(adType: AdEventType, cause: String) {
        val type = when(adType) {
            AdEventType.BANNER -> "banner.error"
            AdEventType.FSN -> "native.error"
            AdEventType.APP_OPEN -> "appopen.error"
            AdEventType.VOT_TAK -> "vottak.error"
            AdEventType.INTERSTITIAL -> "interstitial.error"
            AdEventType.REWARDED -> "rewarded.error"
        }

        val reportData = hashMapOf<String, Any?>(
            type to hashMapOf(
                "ErrorAd" to cause
            )
        )

        yandexMetricaSender.reportDebug("Performance", reportData)
    }
}

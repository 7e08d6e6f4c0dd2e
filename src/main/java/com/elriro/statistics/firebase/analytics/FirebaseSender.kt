/*
 * Logs analytics events through the FirebaseAnalytics instance held by FirebaseAnalyticsProvider.
 * sendEvent sends named events with arbitrary parameters. sendAdEvent records ad revenue under a
 * fixed event name and key set.
 */
package com.elriro.statistics.firebase.analytics

import androidx.core.os.bundleOf
import com.google.firebase.analytics.ParametersBuilder
import javax.inject.Inject

class FirebaseSender @Inject constructor(
    private val firebaseAnalyticsProvider: FirebaseAnalyticsProvider,
) {

    fun sendEvent(eventName: String, params: Map<String, Any>? = null) {
        val firebaseInstance = firebaseAnalyticsProvider.firebaseAnalytics
        // Every value is sent in its toString form, so a number such as 3 arrives as the string
        // "3". A null map yields an empty bundle.
        val safeParams = ParametersBuilder().apply {
            params?.forEach { (key, value) -> param(key, value.toString()) }
        }.bundle
        firebaseInstance.logEvent(eventName, safeParams)
    }

    fun sendAdEvent(
        platform: String,
        format: String,
        adUnitName: String,
        price: Double,
        valueMicros: Long,
        currencyCode: String,
        precisionType: Int
    ) {
        val firebaseInstance = firebaseAnalyticsProvider.firebaseAnalytics
        // Unlike sendEvent, values keep their types here, so price, valueMicros and precisionType
        // are sent as numbers rather than strings.
        firebaseInstance.logEvent(
            "paid_ad_impression", bundleOf(
                "ad_platform" to platform,
                "ad_format" to format,
                "ad_unit_name" to adUnitName,
                "value" to price,
                "valuemicros" to valueMicros,
                "currency" to currencyCode,
                "precision" to precisionType,
            )
        )
    }

}

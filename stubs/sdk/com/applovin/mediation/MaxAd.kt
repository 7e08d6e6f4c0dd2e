/*
 * Stand-in for AppLovin MAX (com.applovin:applovin-sdk), an ad service that is not rebuilt here:
 * only the members the app calls. Nothing is fetched: a load answers on the main looper with a
 * placeholder ad, or with a "No Fill" error for an ad unit id that starts with "nofill"; showing or
 * displaying an ad calls the listeners as MAX would (displayed, revenue paid with a fixed value,
 * then hidden).
 */
package com.applovin.mediation

import android.os.Handler
import android.os.Looper

interface MaxAd {
    val adUnitId: String
    val revenue: Double
    val revenuePrecision: String
    val waterfall: MaxAdWaterfallInfo?
}

interface MaxAdWaterfallInfo

interface MaxError {
    val code: Int
    val message: String
}

interface MaxAdListener {
    fun onAdLoaded(maxAd: MaxAd)
    fun onAdDisplayed(maxAd: MaxAd)
    fun onAdHidden(maxAd: MaxAd)
    fun onAdClicked(maxAd: MaxAd)
    fun onAdLoadFailed(adUnitId: String, error: MaxError)
    fun onAdDisplayFailed(maxAd: MaxAd, error: MaxError)
}

interface MaxAdViewAdListener : MaxAdListener {
    fun onAdExpanded(maxAd: MaxAd)
    fun onAdCollapsed(maxAd: MaxAd)
}

fun interface MaxAdRevenueListener {
    fun onAdRevenuePaid(maxAd: MaxAd)
}

/** What the stand-ins share: main-looper delivery, the placeholder ad and the no-fill rule. */
object MaxStandIn {
    private val main = Handler(Looper.getMainLooper())

    fun post(block: () -> Unit) {
        main.post(block)
    }

    fun noFill(adUnitId: String): MaxError? =
        if (adUnitId.startsWith("nofill")) Error(204, "No Fill") else null

    class Ad(override val adUnitId: String) : MaxAd {
        override val revenue: Double = 0.0025
        override val revenuePrecision: String = "exact"
        override val waterfall: MaxAdWaterfallInfo = Waterfall(adUnitId)
    }

    private class Waterfall(private val adUnitId: String) : MaxAdWaterfallInfo {
        override fun toString(): String = """{"adUnitId":"$adUnitId","network":"stand-in"}"""
    }

    private class Error(override val code: Int, override val message: String) : MaxError
}

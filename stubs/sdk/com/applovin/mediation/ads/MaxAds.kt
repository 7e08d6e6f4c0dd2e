/*
 * Stand-in for AppLovin MAX's app-open ad and banner view (com.applovin:applovin-sdk), an ad service
 * that is not rebuilt here: only the members the app calls. See com.applovin.mediation.MaxAd.kt.
 */
package com.applovin.mediation.ads

import android.content.Context
import android.widget.FrameLayout
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxStandIn

class MaxAppOpenAd(private val adUnitId: String, context: Context) {
    private var listener: MaxAdListener? = null
    private var revenueListener: MaxAdRevenueListener? = null
    private var ad: MaxStandIn.Ad? = null

    val isReady: Boolean get() = ad != null

    fun setListener(listener: MaxAdListener) {
        this.listener = listener
    }

    fun setRevenueListener(listener: MaxAdRevenueListener) {
        revenueListener = listener
    }

    fun loadAd() {
        MaxStandIn.post {
            val error = MaxStandIn.noFill(adUnitId)
            if (error != null) {
                listener?.onAdLoadFailed(adUnitId, error)
            } else {
                val loaded = MaxStandIn.Ad(adUnitId)
                ad = loaded
                listener?.onAdLoaded(loaded)
            }
        }
    }

    fun showAd() {
        val shown = ad ?: return
        ad = null
        MaxStandIn.post {
            listener?.onAdDisplayed(shown)
            revenueListener?.onAdRevenuePaid(shown)
        }
        MaxStandIn.post { listener?.onAdHidden(shown) }
    }
}

class MaxAdView(private val adUnitId: String, context: Context) : FrameLayout(context) {
    private var listener: MaxAdViewAdListener? = null
    private var revenueListener: MaxAdRevenueListener? = null

    fun setListener(listener: MaxAdViewAdListener) {
        this.listener = listener
    }

    fun setRevenueListener(listener: MaxAdRevenueListener) {
        revenueListener = listener
    }

    /**
     * Loads one ad and stops here, while MAX banners go on refreshing by themselves by default.
     */
    fun loadAd() {
        MaxStandIn.post {
            val error = MaxStandIn.noFill(adUnitId)
            if (error != null) {
                listener?.onAdLoadFailed(adUnitId, error)
            } else {
                val ad = MaxStandIn.Ad(adUnitId)
                listener?.onAdLoaded(ad)
                listener?.onAdDisplayed(ad)
                revenueListener?.onAdRevenuePaid(ad)
            }
        }
    }
}

/*
 * Stand-in for AppLovin MAX native ads (com.applovin:applovin-sdk), an ad service that is not rebuilt
 * here: only the members the app calls. render() stands for the ad being shown in its view: MAX
 * then pays the ad's revenue. See com.applovin.mediation.MaxAd.kt.
 */
package com.applovin.mediation.nativeAds

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxStandIn

abstract class MaxNativeAdListener {
    open fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {}
    open fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {}
    open fun onNativeAdClicked(ad: MaxAd) {}
}

class MaxNativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)

class MaxNativeAdLoader(private val adUnitId: String, context: Context) {
    private var listener: MaxNativeAdListener? = null
    private var revenueListener: MaxAdRevenueListener? = null

    fun setNativeAdListener(listener: MaxNativeAdListener) {
        this.listener = listener
    }

    fun setRevenueListener(listener: MaxAdRevenueListener) {
        revenueListener = listener
    }

    fun loadAd() {
        MaxStandIn.post {
            val error = MaxStandIn.noFill(adUnitId)
            if (error != null) listener?.onNativeAdLoadFailed(adUnitId, error)
            else listener?.onNativeAdLoaded(null, MaxStandIn.Ad(adUnitId))
        }
    }

    fun render(nativeAdView: MaxNativeAdView, ad: MaxAd): Boolean {
        MaxStandIn.post { revenueListener?.onAdRevenuePaid(ad) }
        return true
    }

    fun destroy(ad: MaxAd) {}
}

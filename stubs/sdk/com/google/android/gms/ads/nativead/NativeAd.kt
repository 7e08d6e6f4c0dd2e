/*
 * Stand-in for AdMob's native ad (play-services-ads 21.5-23.x), an ad service that is not rebuilt
 * here: only the members the app calls. A placeholder ad with fixed texts; its impression (and paid
 * event) is recorded when a NativeAdView is given it, as the SDK does when the ad is shown.
 */
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.StandIn

class NativeAd internal constructor(adUnitId: String, private val adListener: AdListener?) {
    val responseInfo: ResponseInfo = ResponseInfo(adUnitId)
    val headline: String = "Ad: $adUnitId"
    val body: String = "A placeholder native ad"
    val callToAction: String = "Open"
    private var onPaidEventListener: OnPaidEventListener? = null
    private var impressionRecorded = false

    fun setOnPaidEventListener(listener: OnPaidEventListener?) {
        onPaidEventListener = listener
    }

    internal fun recordImpression() {
        if (impressionRecorded) return
        impressionRecorded = true
        StandIn.post {
            adListener?.onAdImpression()
            onPaidEventListener?.onPaidEvent(StandIn.paidValue())
        }
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }
}

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun setNativeAd(nativeAd: NativeAd) = nativeAd.recordImpression()
}

class NativeAdOptions private constructor() {
    class Builder {
        fun setMediaAspectRatio(mediaAspectRatio: Int): Builder = this
        fun setVideoOptions(videoOptions: com.google.android.gms.ads.VideoOptions): Builder = this
        fun setAdChoicesPlacement(adChoicesPlacement: Int): Builder = this
        fun build(): NativeAdOptions = NativeAdOptions()
    }

    companion object {
        const val ADCHOICES_BOTTOM_RIGHT = 2
        const val NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT = 3
    }
}

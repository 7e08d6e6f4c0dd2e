/*
 * Stand-in for Google Mobile Ads (AdMob, com.google.android.gms:play-services-ads 21.5-23.x), an ad
 * service that is not rebuilt here: only the members the app calls. Nothing is fetched: a load
 * answers on the main looper with a placeholder ad, or with a "No fill." error for an ad unit id
 * that starts with "nofill"; showing a full-screen ad calls its callbacks as the SDK would
 * (showed, impression, paid with a fixed value, then dismissed).
 */
package com.google.android.gms.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

internal object StandIn {
    private val main = Handler(Looper.getMainLooper())
    fun post(block: () -> Unit) {
        main.post(block)
    }
    fun noFill(adUnitId: String?): LoadAdError? =
        if (adUnitId.orEmpty().startsWith("nofill")) LoadAdError(3, "No fill.", "com.google.android.gms.ads") else null
    /** The paid value of one placeholder impression: 2500 micros (0.0025 USD), precise (3). */
    fun paidValue() = AdValue(3, "USD", 2500L)
}

object MobileAds {
    @JvmStatic
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        StandIn.post { listener.onInitializationComplete(InitializationStatus()) }
    }
}

class AdRequest private constructor() {
    class Builder {
        /**
         * The timeout is ignored here, while the SDK applies it to the ad request.
         */
        fun setHttpTimeoutMillis(millis: Int): Builder = this
        fun build(): AdRequest = AdRequest()
    }
}

open class AdError(val code: Int, val message: String, val domain: String)

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

class AdValue(val precisionType: Int, val currencyCode: String, val valueMicros: Long)

fun interface OnPaidEventListener {
    fun onPaidEvent(adValue: AdValue)
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: com.google.android.gms.ads.rewarded.RewardItem)
}

class ResponseInfo(private val adUnitId: String) {
    override fun toString(): String = """{"adUnitId":"$adUnitId","adapter":"stand-in"}"""
}

abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdLoaded() {}
    open fun onAdOpened() {}
}

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdClicked() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdImpression() {}
    open fun onAdShowedFullScreenContent() {}
}

/** What the full-screen formats share: show once, then the callbacks of a shown ad. */
abstract class FullScreenAd(val adUnitId: String) {
    var fullScreenContentCallback: FullScreenContentCallback? = null
    var onPaidEventListener: OnPaidEventListener? = null
    val responseInfo: ResponseInfo = ResponseInfo(adUnitId)
    private var shown = false

    protected fun showAd(onShowed: () -> Unit = {}) {
        if (shown) {
            StandIn.post {
                fullScreenContentCallback?.onAdFailedToShowFullScreenContent(
                    AdError(1, "The ad has already been shown.", "com.google.android.gms.ads")
                )
            }
            return
        }
        shown = true
        StandIn.post {
            fullScreenContentCallback?.onAdShowedFullScreenContent()
            fullScreenContentCallback?.onAdImpression()
            onPaidEventListener?.onPaidEvent(StandIn.paidValue())
            onShowed()
        }
        StandIn.post { fullScreenContentCallback?.onAdDismissedFullScreenContent() }
    }

    internal companion object {
        fun <T> deliver(adUnitId: String, callback: AdLoadCallback<T>, ad: () -> T) {
            StandIn.post {
                val error = StandIn.noFill(adUnitId)
                if (error != null) callback.onAdFailedToLoad(error) else callback.onAdLoaded(ad())
            }
        }
    }
}

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    var onPaidEventListener: OnPaidEventListener? = null
    var responseInfo: ResponseInfo? = null
        private set
    private var adSize: AdSize? = null

    fun setAdSize(adSize: AdSize) {
        this.adSize = adSize
    }

    /**
     * Nothing checks here that an ad size and ad unit id were set, while the SDK throws
     * IllegalStateException when either is missing.
     */
    fun loadAd(adRequest: AdRequest) {
        StandIn.post {
            val error = StandIn.noFill(adUnitId)
            if (error != null) {
                adListener?.onAdFailedToLoad(error)
            } else {
                responseInfo = ResponseInfo(adUnitId.orEmpty())
                adListener?.onAdLoaded()
                adListener?.onAdImpression()
                onPaidEventListener?.onPaidEvent(StandIn.paidValue())
            }
        }
    }
}

class VideoOptions private constructor() {
    class Builder {
        fun setStartMuted(startMuted: Boolean): Builder = this
        fun build(): VideoOptions = VideoOptions()
    }
}

class AdLoader private constructor(
    private val adUnitId: String,
    private val onNativeAdLoaded: com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?,
) {
    fun loadAd(adRequest: AdRequest) {
        StandIn.post {
            val error = StandIn.noFill(adUnitId)
            if (error != null) {
                adListener?.onAdFailedToLoad(error)
            } else {
                onNativeAdLoaded?.onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd(adUnitId, adListener))
                adListener?.onAdLoaded()
            }
        }
    }

    class Builder(context: Context, private val adUnitId: String) {
        private var onNativeAdLoaded: com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null

        /**
         * The options are dropped here, while the SDK applies them to the native ads it loads.
         */
        fun withNativeAdOptions(options: com.google.android.gms.ads.nativead.NativeAdOptions): Builder = this

        fun forNativeAd(listener: com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener): Builder {
            onNativeAdLoaded = listener
            return this
        }

        fun withAdListener(listener: AdListener): Builder {
            adListener = listener
            return this
        }

        fun build(): AdLoader = AdLoader(adUnitId, onNativeAdLoaded, adListener)
    }
}

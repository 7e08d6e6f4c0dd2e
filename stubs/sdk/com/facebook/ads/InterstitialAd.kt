/*
 * Stand-in for Meta Audience Network (com.facebook.android:audience-network-sdk), an ad service that
 * is not rebuilt here: only the members the app calls. Nothing is fetched: a load answers on the
 * main looper with a placeholder ad, or with a "No Fill" error for a placement id that starts with
 * "nofill"; show() calls the listener as the SDK would (displayed, impression, then dismissed), and
 * a shown ad is invalidated.
 */
package com.facebook.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

interface Ad {
    val placementId: String
    val isAdInvalidated: Boolean
    fun destroy()
}

class AdError(val errorCode: Int, val errorMessage: String)

interface AdListener {
    fun onError(ad: Ad, adError: AdError)
    fun onAdLoaded(ad: Ad)
    fun onAdClicked(ad: Ad)
    fun onLoggingImpression(ad: Ad)
}

interface InterstitialAdListener : AdListener {
    fun onInterstitialDisplayed(ad: Ad)
    fun onInterstitialDismissed(ad: Ad)
}

class InterstitialAd(context: Context, override val placementId: String) : Ad {
    private val main = Handler(Looper.getMainLooper())
    private var listener: InterstitialAdListener? = null
    private var loaded = false
    override var isAdInvalidated: Boolean = false
        private set

    val isAdLoaded: Boolean get() = loaded

    fun buildLoadAdConfig() = InterstitialLoadAdConfigBuilder()

    fun loadAd(config: InterstitialLoadAdConfig) {
        listener = config.listener
        main.post {
            if (placementId.startsWith("nofill")) {
                listener?.onError(this, AdError(1001, "No Fill"))
            } else {
                loaded = true
                listener?.onAdLoaded(this)
            }
        }
    }

    fun show(): Boolean {
        if (!loaded || isAdInvalidated) return false
        isAdInvalidated = true
        main.post {
            listener?.onInterstitialDisplayed(this)
            listener?.onLoggingImpression(this)
        }
        main.post { listener?.onInterstitialDismissed(this) }
        return true
    }

    override fun destroy() {
        listener = null
    }

    class InterstitialLoadAdConfig internal constructor(internal val listener: InterstitialAdListener?)

    inner class InterstitialLoadAdConfigBuilder internal constructor() {
        private var listener: InterstitialAdListener? = null

        fun withAdListener(listener: InterstitialAdListener): InterstitialLoadAdConfigBuilder {
            this.listener = listener
            return this
        }

        fun build() = InterstitialLoadAdConfig(listener)
    }
}

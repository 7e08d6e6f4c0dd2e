/*
 * Stand-in for the Kadam ad SDK's interstitial (an ad service that is not rebuilt here), kept in the
 * package the app imports it from: only the members the app calls. Nothing is fetched: load()
 * answers on the main looper with a placeholder ad, or fails for an ad unit id that starts with
 * "nofill"; show() calls the listener as the SDK would (shown, then closed).
 */
package net.zennelin.ads.share.interstitial

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

interface InterstitialAdListener {
    fun onAdLoaded(ad: InterstitialAd)
    fun onAdFailedToLoad(message: String)
    fun onAdShown(ad: InterstitialAd)
    fun onAdClicked(ad: InterstitialAd)
    fun onAdClosed(ad: InterstitialAd)
}

class InterstitialAd(context: Context, val adUnitId: String) {
    private val main = Handler(Looper.getMainLooper())
    private var listener: InterstitialAdListener? = null
    private var loaded = false

    fun setListener(listener: InterstitialAdListener) {
        this.listener = listener
    }

    fun load() {
        main.post {
            if (adUnitId.startsWith("nofill")) {
                listener?.onAdFailedToLoad("no ad")
            } else {
                loaded = true
                listener?.onAdLoaded(this)
            }
        }
    }

    fun show(activity: Activity) {
        if (!loaded) return
        loaded = false
        main.post { listener?.onAdShown(this) }
        main.post { listener?.onAdClosed(this) }
    }
}

/*
 * Stand-in for AdMob's interstitial ad (play-services-ads 21.5-23.x), an ad service that is not
 * rebuilt here: only the members the app calls. See com.google.android.gms.ads.Ads.kt for how it
 * loads and shows.
 */
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd

class InterstitialAd private constructor(adUnitId: String) : FullScreenAd(adUnitId) {

    fun show(activity: Activity) = showAd()

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) =
            deliver(adUnitId, callback) { InterstitialAd(adUnitId) }
    }
}

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()

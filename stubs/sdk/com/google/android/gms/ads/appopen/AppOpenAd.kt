/*
 * Stand-in for AdMob's app-open ad (play-services-ads 21.5-23.x), an ad service that is not rebuilt
 * here: only the members the app calls. See com.google.android.gms.ads.Ads.kt for how it loads and
 * shows.
 */
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd

class AppOpenAd private constructor(adUnitId: String) : FullScreenAd(adUnitId) {

    fun show(activity: Activity) = showAd()

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        const val APP_OPEN_AD_ORIENTATION_PORTRAIT = 1

        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, orientation: Int, callback: AppOpenAdLoadCallback) =
            deliver(adUnitId, callback) { AppOpenAd(adUnitId) }
    }
}

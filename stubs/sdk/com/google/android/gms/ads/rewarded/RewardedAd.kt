/*
 * Stand-in for AdMob's rewarded ad (play-services-ads 21.5-23.x), an ad service that is not rebuilt
 * here: only the members the app calls. Showing it grants the reward once the ad has been seen.
 * See com.google.android.gms.ads.Ads.kt for how it loads and shows.
 */
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.OnUserEarnedRewardListener

class RewardItem(val amount: Int, val type: String)

class RewardedAd private constructor(adUnitId: String) : FullScreenAd(adUnitId) {

    fun show(activity: Activity, listener: OnUserEarnedRewardListener) =
        showAd { listener.onUserEarnedReward(RewardItem(1, "reward")) }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) =
            deliver(adUnitId, callback) { RewardedAd(adUnitId) }
    }
}

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()

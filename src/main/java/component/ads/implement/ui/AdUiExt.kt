/*
 * Show and type-check helpers that take untyped ad objects from the Admob, Meta and AppLovin SDKs
 * and one other SDK. The result reports whether a show call was made.
 */
package component.ads.implement.ui

import android.app.Activity

import com.applovin.mediation.ads.MaxAppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * Returns true once a show call is issued, and false for types it does not know, including
 * RewardedAd.
 */
fun Any.tryShowAd(activity: Activity): Boolean {
    when (this) {
        is InterstitialAd -> {
            show(activity)
        }
        is net.zennelin.ads.share.interstitial.InterstitialAd -> {
            show(activity)
        }
        is MaxAppOpenAd -> {
            // A MaxAppOpenAd that is not ready counts as not shown.
            if (isReady) showAd() else return false
        }
        is AppOpenAd -> {
            show(activity)
        }
        is com.facebook.ads.InterstitialAd -> {
            // An invalidated Meta ad is skipped and reported as not shown.
            if (isAdInvalidated) return false
            show()
        }
        else -> return false
    }
    return true
}

/**
 * Only RewardedAd is handled; the SDK's reward item is dropped and onRewarded is called without
 * arguments.
 */
fun Any.tryShowRewardedAd(activity: Activity, onRewarded: () -> Unit): Boolean = when (this) {
    is RewardedAd -> {
        show(activity) { onRewarded.invoke() }
        true
    }
    else -> false
}

internal fun Any.isRewardedAd(): Boolean = when (this) {
    is RewardedAd -> true
    else -> false
}

/**
 * RewardedAd is deliberately absent here, so a rewarded object is not treated as an interstitial
 * ad.
 */
internal fun Any.isAd(): Boolean = when (this) {
    is InterstitialAd,
    is net.zennelin.ads.share.interstitial.InterstitialAd,
    is AppOpenAd,
    is MaxAppOpenAd,
    is com.facebook.ads.InterstitialAd,
    -> true
    else -> false
}

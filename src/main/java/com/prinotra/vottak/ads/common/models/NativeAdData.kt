package com.prinotra.vottak.ads.common.models

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.google.android.gms.ads.nativead.NativeAd

/**
 * A loaded native ad of either network, with what its view needs to show it.
 */
sealed class NativeAdData {
    data class Admob(val nativeAd: NativeAd) : NativeAdData()
    data class AppLovin(
        val nativeAd: MaxAd,
        val nativeAdLoader: MaxNativeAdLoader,
        val onImpression: () -> Unit,
    ) : NativeAdData()
}

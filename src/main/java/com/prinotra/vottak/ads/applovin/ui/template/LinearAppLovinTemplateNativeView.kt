package com.prinotra.vottak.ads.applovin.ui.template

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.prinotra.vottak.ads.common.models.NativeAdData

/**
 * A feed item showing an AppLovin MAX native ad: its loader renders it into the view, and the
 * impression is reported then.
 */
class LinearAppLovinTemplateNativeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val nativeAdView = MaxNativeAdView(context)

    init {
        orientation = VERTICAL
        addView(nativeAdView)
    }

    fun setNativeAd(nativeAdData: NativeAdData.AppLovin) {
        nativeAdData.nativeAdLoader.render(nativeAdView, nativeAdData.nativeAd)
        nativeAdData.onImpression()
    }
}

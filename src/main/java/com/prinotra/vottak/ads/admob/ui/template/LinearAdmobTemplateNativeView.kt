package com.prinotra.vottak.ads.admob.ui.template

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * A feed item showing an AdMob native ad: headline, body and call to action inside the SDK's
 * NativeAdView, which records the impression once it is given the ad.
 */
class LinearAdmobTemplateNativeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val headline = TextView(context)
    private val body = TextView(context)
    private val callToAction = Button(context)
    private val nativeAdView = NativeAdView(context)

    init {
        orientation = VERTICAL
        nativeAdView.addView(LinearLayout(context).apply {
            orientation = VERTICAL
            addView(headline)
            addView(body)
            addView(callToAction)
        })
        addView(nativeAdView)
    }

    fun setNativeAd(nativeAd: NativeAd) {
        headline.text = nativeAd.headline
        body.text = nativeAd.body
        callToAction.text = nativeAd.callToAction
        nativeAdView.setNativeAd(nativeAd)
    }
}

/*
 * Turns each AppLovin MAX paid-revenue callback into an AdPaid event and hands it, with the MaxAd,
 * to the owner's onSendEvent callback. The amount is wrapped as monetary, the currency is always
 * the constant below, and the SDK's precision value is mapped to a precision code.
 */
package com.prinotra.vottak.ads.applovin.data

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.prinotra.vottak.ads.applovin.util.toPrecisionTypeCode
import com.prinotra.vottak.ads.domain.events.event.AdEvent
import com.prinotra.vottak.ads.domain.events.event.AdValueDomain
import com.prinotra.vottak.ads.domain.events.event.RevenueValueType

class RevenueListener(private val onSendEvent: (AdEvent, MaxAd?) -> Unit) :
    MaxAdRevenueListener {

    override fun onAdRevenuePaid(maxAd: MaxAd) {
        onSendEvent(
            AdEvent.AdPaid(
                adValueDomain = AdValueDomain(
                    RevenueValueType.Monetary(maxAd.revenue),
                    APPLOVIN_DEFAULT_REVENUE_CURRENCY,
                    maxAd.revenuePrecision.toPrecisionTypeCode()
                )
            ), maxAd
        )
    }

    companion object {
        /**
         * The currency is fixed rather than read from the ad, so every AdPaid event carries this
         * code.
         */
        @Deprecated("According to https://support.applovin.com/hc/en-us/articles/4411053286029-Ad-Revenue-in-MAX")
        const val APPLOVIN_DEFAULT_REVENUE_CURRENCY = "USD"
    }
}

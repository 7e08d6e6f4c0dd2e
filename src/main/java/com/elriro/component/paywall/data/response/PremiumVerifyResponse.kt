package com.elriro.component.paywall.data.response

import com.squareup.moshi.Json

/**
 * Represents a response from verifying a premium subscription.
 *
 * @property subscriptionResponse The details of the verified subscription.
 */
data class PremiumVerifyResponse(
    @Json(name = "activeSubscription") val subscriptionResponse: SubscriptionResponse
)

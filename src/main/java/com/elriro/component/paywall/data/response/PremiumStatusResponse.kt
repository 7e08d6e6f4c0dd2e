package com.elriro.component.paywall.data.response

import com.squareup.moshi.Json

/**
 * Represents the response to a request to check the status of a premium subscription.
 *
 * @property subscription The active subscription response, or null if there is no active subscription.
 * @property hadSubscriptions Whether or not the client has had any subscriptions in the past.
 */
data class PremiumStatusResponse(
    @Json(name = "activeSubscription") val subscription: SubscriptionResponse?,
    @Json(name = "hadSubscriptions") val hadSubscriptions: Boolean,
)

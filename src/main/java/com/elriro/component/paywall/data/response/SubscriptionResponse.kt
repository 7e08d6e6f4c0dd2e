package com.elriro.component.paywall.data.response

import com.squareup.moshi.Json

/**
 * Represents a response related to a premium subscription.
 *
 * @property expireAt The timestamp representing when the subscription expires.
 * @property userCancellation Whether or not the user has cancelled the subscription.
 * Defaults to false.
 */
data class SubscriptionResponse(
    @Json(name = "expireAt") val expireAt: Long,
    @Json(name = "userCancellation") val userCancellation: Boolean = false
)

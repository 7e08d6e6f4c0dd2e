package com.elriro.component.paywall.data.request

import com.squareup.moshi.Json

/**
 * Represents a request to verify a purchase in a premium product.
 *
 * @property clientId The ID of the client.
 * @property purchaseToken The token of the purchase to be verified.
 */
data class PaywallVerifyRequest(
    @Json(name = "clientId") val clientId: String,
    @Json(name = "purchaseToken") val purchaseToken: String,
)

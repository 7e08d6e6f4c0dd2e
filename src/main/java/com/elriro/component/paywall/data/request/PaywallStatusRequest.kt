package com.elriro.component.paywall.data.request

import com.squareup.moshi.Json

/**
 * Represents a request to check the status of a subscription in a premium product.
 *
 * @property clientId The ID of the client.
 */
data class PaywallStatusRequest(
    @Json(name = "clientId") val clientId: String
)

/*
 * Body of the ad request, which carries only the client id.
 */
package com.prinotra.vottak.ads.local.data.request

import com.squareup.moshi.Json

data class VotTakAdRequestBody(
    @Json(name = "clientId") val clientId: String,
)

package com.elriro.debug.referrer.data.api.pojo

import com.squareup.moshi.Json

/**
 * The referrer the server holds for this client after the switch.
 */
data class RefSwitchResponse(
    @Json(name = "referrer") val referrer: String
)

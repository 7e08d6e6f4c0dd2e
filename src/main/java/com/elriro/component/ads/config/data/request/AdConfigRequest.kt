/*
 * JSON body of the ad configuration request, carrying the client id.
 */
package com.elriro.component.ads.config.data.request

import com.squareup.moshi.Json

data class AdConfigRequest(
    @Json(name = "clientId") val clientId: String,
)

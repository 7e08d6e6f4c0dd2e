/*
 * JSON body for the referrer switch, holding only the client ID.
 */
package com.elriro.debug.referrer.data.api.pojo

import com.squareup.moshi.Json

data class RefSwitchRequest(
    @Json(name = "clientId") val clientId: String
)

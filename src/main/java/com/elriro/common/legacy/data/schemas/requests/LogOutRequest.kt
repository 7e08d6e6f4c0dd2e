/*
 * JSON body of the logout call, naming the device's client id.
 */
package com.elriro.common.legacy.data.schemas.requests

import com.squareup.moshi.Json

data class LogOutRequest(
    @Json(name = "clientId") val clientId: String,
)

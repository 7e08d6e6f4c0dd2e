package com.elriro.common.legacy.data.schemas.requests

import com.squareup.moshi.Json

/** Only the fields given are changed; absent ones are left out of the JSON. */
data class UpdateProfileRequest(
    @Json(name = "clientId") val clientId: String,
    @Json(name = "language") val language: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "username") val username: String? = null,
    @Json(name = "profileDescription") val profileDescription: String? = null,
)

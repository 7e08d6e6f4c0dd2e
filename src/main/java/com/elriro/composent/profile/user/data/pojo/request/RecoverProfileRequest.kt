/*
 * Request body for recovering a profile, identifying the client.
 */
package com.elriro.composent.profile.user.data.pojo.request

import com.squareup.moshi.Json

data class RecoverProfileRequest(
    @Json(name = "clientId") val clientId: String,
)

package com.elriro.auth.data.models.request.oauth

import com.squareup.moshi.Json

data class OAuthRequest(
    @Json(name = "clientId") val clientId: String?,
    @Json(name = "data") val oAuthRequestData: OAuthRequestData
)

/**
 * name and birthday are sent only to create the account; sign-in leaves them null.
 */
data class OAuthRequestData(
    @Json(name = "token") val token: String,
    @Json(name = "userId") val userId: String,
    @Json(name = "name") val name: String? = null,
    @Json(name = "birthday") val birthday: Int? = null
)

/*
 * Tokens returned by OAuth sign-in or sign-up. Both default to null, so a missing field leaves
 * null.
 */
package com.elriro.auth.data.models.response.oauth

import com.squareup.moshi.Json

data class OAuthResponseData(
    @Json(name = "token") val token: String? = null,
    @Json(name = "refreshToken") val refreshToken: String? = null
)

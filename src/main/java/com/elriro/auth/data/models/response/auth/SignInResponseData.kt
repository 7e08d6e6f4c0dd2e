/*
 * Tokens returned by password sign-in. Both default to null, so a body that lacks them still
 * parses.
 */
package com.elriro.auth.data.models.response.auth

import com.squareup.moshi.Json

data class SignInResponseData(
    @Json(name = "token") val token: String? = null,
    @Json(name = "refreshToken") val refreshToken: String? = null
)

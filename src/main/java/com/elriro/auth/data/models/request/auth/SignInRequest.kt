package com.elriro.auth.data.models.request.auth

import com.squareup.moshi.Json

/**
 * Either the email or the username names the account; the other one is null.
 */
data class SignInRequest(
    @Json(name = "clientId") val clientId: String?,
    @Json(name = "data") val data: SignInRequestData
)

data class SignInRequestData(
    @Json(name = "email") val email: String?,
    @Json(name = "username") val username: String?,
    @Json(name = "password") val password: String
)

data class SignOutRequest(
    @Json(name = "clientId") val clientId: String
)

/*
 * Request bodies for in-app sign-up and its code confirmation. Each one wraps the payload under
 * "data" together with the client id.
 */
package com.elriro.auth.data.models.request.sign_up

import com.squareup.moshi.Json

data class SignUpRequest(
    @Json(name = "clientId") val clientId: String?,
    @Json(name = "data") val data: SignUpRequestData
)

/**
 * The server's names: username carries the email address, name the chosen username.
 */
data class SignUpRequestData(
    @Json(name = "username") val username: String,
    @Json(name = "password") val password: String,
    @Json(name = "repeat") val repeat: String,
    @Json(name = "birthday") val birthday: Int?,
    @Json(name = "name") val name: String?
)

/**
 * Unlike the other request bodies in this module, clientId is non-null here, so a value has to
 * exist before the confirmation is built.
 */
data class ConfirmSignUpRequest(
    @Json(name = "clientId") val clientId: String,
    @Json(name = "data") val data: ConfirmSignUpRequestData
)

/**
 * The code is numeric here, while ConfirmSignUpData holds it as a String, so it must be converted
 * before sending.
 */
data class ConfirmSignUpRequestData(
    @Json(name = "username") val username: String,
    @Json(name = "code") val code: Long
)

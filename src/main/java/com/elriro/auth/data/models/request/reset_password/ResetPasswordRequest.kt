/*
 * Request bodies for the three reset-password calls. Each one wraps a data object under "data"
 * next to a nullable clientId, and Moshi writes both under the given JSON names.
 */
package com.elriro.auth.data.models.request.reset_password

import com.squareup.moshi.Json

data class ResetPasswordRequest(
    @Json(name = "clientId") val clientId: String?,
    @Json(name = "data") val data: ResetPasswordRequestData
)

data class ResetPasswordRequestData(
    @Json(name = "email") val email: String
)

data class ConfirmResetPasswordRequest(
    @Json(name = "clientId") val clientId: String?,
    @Json(name = "data") val data: ConfirmResetPasswordRequestData
)

/**
 * The code is a Long on the wire, while ConfirmResetPasswordData holds it as a String, so it has
 * to become a number before it is sent.
 */
data class ConfirmResetPasswordRequestData(
    @Json(name = "email") val email: String,
    @Json(name = "code") val code: Long
)

data class CreateNewPasswordRequest(
    @Json(name = "clientId") val clientId: String?,
    @Json(name = "data") val data: CreateNewPasswordRequestData
)

/**
 * Carries the email and code that passed the confirm step together with the new password, and
 * sends the password a second time as repeatPassword.
 */
data class CreateNewPasswordRequestData(
    @Json(name = "email") val email: String,
    @Json(name = "code") val code: Long,
    @Json(name = "password") val password: String,
    @Json(name = "repeatPassword") val repeatPassword: String
)

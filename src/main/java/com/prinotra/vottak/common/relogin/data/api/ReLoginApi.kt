/*
 * Relogin endpoint and its JSON bodies. The reply's tokens are nullable and the whole Response is
 * returned, so the caller checks the status and the fields itself.
 */
package com.prinotra.vottak.common.relogin.data.api

import com.squareup.moshi.Json
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ReLoginApi {
    @POST("app/auth/relogin")
    suspend fun reLogin(@Body request: ReLoginRequest): Response<ReLoginResponse>
}

data class ReLoginRequest(
    @Json(name = "clientId") val clientId: String,
    @Json(name = "refreshToken") val refreshToken: String,
)

data class ReLoginResponse(
    @Json(name = "token") val token: String?,
    @Json(name = "refreshToken") val refreshToken: String?,
)

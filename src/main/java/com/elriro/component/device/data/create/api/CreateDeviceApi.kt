/*
 * Retrofit interface and Moshi body types for device registration, a POST of device details that
 * returns the server's client id and feature flags.
 */
package com.elriro.component.device.data.create.api

import com.squareup.moshi.Json
import retrofit2.http.Body
import retrofit2.http.POST

interface CreateDeviceApi {
    @POST("app/device/create")
    suspend fun createDevice(@Body request: CreateDeviceRequest): CreateDeviceResponse
}

/**
 * clientId, pushToken and referrer may be null; osVersion is the SDK level.
 */
data class CreateDeviceRequest(
    @Json(name = "clientId") val clientId: String?,
    @Json(name = "platform") val platform: String,
    @Json(name = "osVersion") val osVersion: Int,
    @Json(name = "model") val model: String,
    @Json(name = "locale") val locale: String,
    @Json(name = "appName") val appName: String,
    @Json(name = "flavor") val flavor: String,
    @Json(name = "pushToken") val pushToken: String?,
    @Json(name = "referrer") val referrer: String?,
)

/**
 * Every field may be absent; CreateDeviceRepositoryImpl rejects a missing or blank id and treats
 * missing flags as false.
 */
data class CreateDeviceResponse(
    @Json(name = "clientId") val clientId: String?,
    @Json(name = "appOpenAvailable") val appOpenAvailable: Boolean?,
    @Json(name = "videoUploadSupported") val videoUploadSupported: Boolean?,
)

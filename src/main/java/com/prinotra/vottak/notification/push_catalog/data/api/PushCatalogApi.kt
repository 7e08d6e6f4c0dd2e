/*
 * Retrofit API that posts the client id as a JSON body to the push catalog path, with Unit as its
 * result.
 */
package com.prinotra.vottak.notification.push_catalog.data.api

import com.squareup.moshi.Json
import retrofit2.http.Body
import retrofit2.http.POST

interface PushCatalogApi {
    @POST("app/push/catalog")
    suspend fun requestPushCatalog(@Body request: PushCatalogRequest)
}

data class PushCatalogRequest(
    @Json(name = "clientId") val clientId: String,
)

/*
 * Retrofit service that posts the client ID and gets the whole collection list in one response;
 * Moshi maps each item, and image stays null when absent.
 */
package com.elriro.discover.feed.data.api

import com.squareup.moshi.Json
import retrofit2.http.Body
import retrofit2.http.POST

interface DiscoveryFeedApi {

    @POST("app/collection/list")
    suspend fun getCollections(@Body request: DiscoveryFeedRequest): List<DiscoveryCollectionResponse>
}

data class DiscoveryFeedRequest(
    @Json(name = "clientId") val clientId: String
)

data class DiscoveryCollectionResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String,
    @Json(name = "image") val image: String? = null
)

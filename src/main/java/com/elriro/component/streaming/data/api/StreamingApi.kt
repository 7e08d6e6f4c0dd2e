/*
 * Retrofit endpoints for live streams. Both POST a JSON body that holds the client id: one fetches
 * the stream list and the other reports that a stream was shown.
 */
package com.elriro.component.streaming.data.api

import com.elriro.component.profile.author_lite.data.AuthorLiteResponse
import com.squareup.moshi.Json
import retrofit2.http.Body
import retrofit2.http.POST

interface StreamingApi {

    @POST("app/stream/list")
    suspend fun getStreams(@Body request: StreamsRequest): List<StreamResponse>

    @POST("app/stream/shown")
    suspend fun sendStreamShown(@Body request: StreamShownRequest)
}

data class StreamsRequest(
    @Json(name = "clientId") val clientId: String
)

data class StreamShownRequest(
    @Json(name = "clientId") val clientId: String,
    @Json(name = "streamId") val streamId: String
)

/**
 * Only streamId must be present; the other fields are nullable or have defaults, and
 * StreamingRepositoryImpl turns the nulls into empty values.
 */
data class StreamResponse(
    @Json(name = "streamId") val streamId: String,
    @Json(name = "user") val user: AuthorLiteResponse? = null,
    @Json(name = "url") val url: String? = null,
    @Json(name = "firstFrame") val firstFrame: String? = null,
    @Json(name = "viewersCount") val viewersCount: Long = 0,
    @Json(name = "startedAt") val startedAt: Long = 0,
    @Json(name = "duration") val duration: Long = 0,
    @Json(name = "collectionIds") val collectionIds: List<Long>? = null
)

/*
 * Retrofit endpoint that asks the server for a video's share link. The request names the client
 * and the video, and the returned link may be null.
 */
package com.elriro.component.feature.video.share.data

import com.squareup.moshi.Json
import retrofit2.http.Body
import retrofit2.http.POST

interface ShareVideoApi {

    @POST("app/video/share-link")
    suspend fun getVideoLink(@Body request: VideoLinkRequest): VideoLinkResponse
}

data class VideoLinkRequest(
    @Json(name = "clientId") val clientId: String,
    @Json(name = "fileName") val fileName: String
)

data class VideoLinkResponse(
    @Json(name = "link") val link: String?
)

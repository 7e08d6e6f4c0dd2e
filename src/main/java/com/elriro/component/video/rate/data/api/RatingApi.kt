/*
 * Retrofit interface for the rating endpoint; Moshi serializes RatingRequest under the JSON names
 * given.
 */
package com.elriro.component.video.rate.data.api

import com.squareup.moshi.Json
import retrofit2.http.Body
import retrofit2.http.POST

interface RatingApi {

    @POST("app/video/rating")
    suspend fun sendRating(@Body ratingRequest: RatingRequest)
}

data class RatingRequest(
    @Json(name = "clientId") val clientId: String,
    @Json(name = "fileName") val fileName: String,
    @Json(name = "rating") val rating: Int,
    @Json(name = "playTime") val playTime: Long
)

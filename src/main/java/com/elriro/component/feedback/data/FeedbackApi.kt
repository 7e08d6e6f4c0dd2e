/*
 * Retrofit endpoint posting the user's feedback text with their client id. The raw Response lets
 * the caller check the HTTP status.
 */
package com.elriro.component.feedback.data

import com.squareup.moshi.Json
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface FeedbackApi {
    @POST("app/feedback")
    suspend fun send(@Body feedbackRequest: FeedbackRequest): Response<Unit>
}

data class FeedbackRequest(
    @Json(name = "clientId") val clientId: String,
    @Json(name = "text") val text: String,
)

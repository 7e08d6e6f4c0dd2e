/*
 * Recommendation feed body; the page token may be null.
 */
package com.elriro.component.video.content.data.pojo.request

import com.squareup.moshi.Json

data class RecommendationVideoRequest(
    @Json(name = "clientId") val clientId: String,
    @Json(name = "token") val token: String?
)

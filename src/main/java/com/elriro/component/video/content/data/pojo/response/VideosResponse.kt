package com.elriro.component.video.content.data.pojo.response

import com.squareup.moshi.Json

/**
 * A page of a token-paged feed; a null token means the last page.
 */
data class VideosResponse(
    @Json(name = "videos") val videos: List<VideoDataResponse>,
    @Json(name = "token") val token: String? = null,
    @Json(name = "return") val returnParam: String? = null
)

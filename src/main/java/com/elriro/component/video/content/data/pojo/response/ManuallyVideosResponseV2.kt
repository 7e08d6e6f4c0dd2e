/*
 * Moshi response model holding one page of VideoDataResponse items plus the PagingResponse
 * describing that page.
 */
package com.elriro.component.video.content.data.pojo.response

import com.elriro.core.paging.models.PagingResponse
import com.squareup.moshi.Json

data class ManuallyVideosResponseV2(
    @Json(name = "videos") val videos: List<VideoDataResponse>,
    @Json(name = "return") val returnParam: Any? = null,
    @Json(name = "pagination") val pagination: PagingResponse
)

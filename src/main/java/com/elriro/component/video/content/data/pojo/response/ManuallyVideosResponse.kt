/*
 * Response shape with one page of videos and the server's paging state.
 */
package com.elriro.component.video.content.data.pojo.response

import com.elriro.core.paging.models.PagingResponse
import com.squareup.moshi.Json

data class ManuallyVideosResponse(
    @Json(name = "videos") val videos: List<VideoDataResponse>,
    @Json(name = "pagination") val pagination: PagingResponse
)

/*
 * Moshi request body that sends a text search term alongside a client id and paging parameters.
 */
package com.elriro.component.video.content.data.pojo.request

import com.elriro.core.paging.models.PagingRequest
import com.squareup.moshi.Json

data class VideoByDescRequest(
    @Json(name = "clientId") val clientId: String,
    @Json(name = "search") val desc: String,
    @Json(name = "pagination") val pagination: PagingRequest
)

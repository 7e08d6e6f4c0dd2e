/*
 * This is the same request shape as the text search, but the search key carries a list of Long
 * values instead of a string.
 */
package com.elriro.component.video.content.data.pojo.request

import com.elriro.core.paging.models.PagingRequest
import com.squareup.moshi.Json

data class VideoByHashTagRequest(
    @Json(name = "clientId") val clientId: String,
    @Json(name = "search") val desc: List<Long>,
    @Json(name = "pagination") val pagination: PagingRequest
)

/*
 * Moshi request body with the same shape as the other paged requests: a client id plus a
 * PagingRequest.
 */
package com.elriro.component.video.content.data.pojo.request

import com.elriro.core.paging.models.PagingRequest
import com.squareup.moshi.Json

data class FollowingRequest(
    @Json(name = "clientId") val clientId: String,
    @Json(name = "pagination") val pagination: PagingRequest
)

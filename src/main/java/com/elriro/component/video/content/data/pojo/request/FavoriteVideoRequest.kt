/*
 * Moshi request body that sends a client id together with paging parameters under the JSON keys
 * clientId and pagination.
 */
package com.elriro.component.video.content.data.pojo.request

import com.elriro.core.paging.models.PagingRequest
import com.squareup.moshi.Json

data class FavoriteVideoRequest(
    @Json(name = "clientId") val clientId: String,
    @Json(name = "pagination") val pagination: PagingRequest
)

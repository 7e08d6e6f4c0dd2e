/*
 * Moshi body for a user's profile feed: the client id, the username and the manual paging request.
 */
package com.elriro.component.video.content.data.pojo.request

import com.elriro.core.paging.models.PagingRequest
import com.squareup.moshi.Json

data class ProfileVideoRequest(
    @Json(name = "clientId") val clientId: String,
    @Json(name = "username") val username: String,
    @Json(name = "pagination") val pagination: PagingRequest
)

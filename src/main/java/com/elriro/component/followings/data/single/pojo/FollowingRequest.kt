/*
 * Body of follow and unfollow calls: the client id, the author's numeric id and an optional
 * source.
 */
package com.elriro.component.followings.data.single.pojo

import com.squareup.moshi.Json

data class FollowingRequest(
    @Json(name = "clientId") val clientId: String,
    @Json(name = "authorId") val authorId: Long,
    @Json(name = "source") val source: SourceRequest?,
)

/*
 * Body of both list requests; it identifies the user by client id alone.
 */
package com.elriro.component.followings.data.list.pojo

import com.squareup.moshi.Json

data class FollowingListRequest(
    @Json(name = "clientId") val clientId: String,
)

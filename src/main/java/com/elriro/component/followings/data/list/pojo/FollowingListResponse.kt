/*
 * Authors returned by the list endpoints. Entries may be null, and the list defaults to empty.
 */
package com.elriro.component.followings.data.list.pojo

import com.elriro.component.profile.author_lite.data.AuthorLiteResponse
import com.squareup.moshi.Json

data class FollowingListResponse(
    @Json(name = "data") val data: List<AuthorLiteResponse?> = emptyList(),
)

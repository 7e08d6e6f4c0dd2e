package com.elriro.component.followings.data.single.pojo

import com.squareup.moshi.Json

/** Where the follow was made: the video it was made from. */
data class SourceRequest(
    @Json(name = "videoId") val videoId: String,
)

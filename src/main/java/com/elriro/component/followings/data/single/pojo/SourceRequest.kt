package com.elriro.component.followings.data.single.pojo

import com.squareup.moshi.Json

data class SourceRequest(
    @Json(name = "videoId") val videoId: String
)

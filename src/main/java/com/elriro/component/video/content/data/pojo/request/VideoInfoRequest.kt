/*
 * Body for one video's details; the video is identified by file name.
 */
package com.elriro.component.video.content.data.pojo.request

import com.squareup.moshi.Json

data class VideoInfoRequest(
    @Json(name = "clientId") val clientId: String,
    @Json(name = "fileName") val fileName: String
)

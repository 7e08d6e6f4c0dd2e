/*
 * JSON shape of one ad as the server sends it. Its fields match those of VotTakAdData name for
 * name, all of them strings.
 */
package com.prinotra.vottak.ads.local.data.response

import com.squareup.moshi.Json

data class VotTakAdResponse(
    @Json(name = "headLine") val headLine: String,
    @Json(name = "body") val body: String,
    @Json(name = "callToAction") val callToAction: String,
    @Json(name = "clickUrl") val clickUrl: String,
    @Json(name = "videoUrl") val videoUrl: String,
    @Json(name = "videoId") val videoId: String,
    @Json(name = "imageUrl") val imageUrl: String,
    @Json(name = "appIconUrl") val appIconUrl: String,
)

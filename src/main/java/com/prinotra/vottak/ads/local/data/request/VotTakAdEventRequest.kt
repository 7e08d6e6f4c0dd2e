/*
 * Body of the ad event post: which client acted on which video, and the event name.
 */
package com.prinotra.vottak.ads.local.data.request

import com.squareup.moshi.Json

data class VotTakAdEventRequest(
    @Json(name = "clientId") val clientId: String,
    @Json(name = "videoId") val videoId: String,
    @Json(name = "event") val event: String,
)

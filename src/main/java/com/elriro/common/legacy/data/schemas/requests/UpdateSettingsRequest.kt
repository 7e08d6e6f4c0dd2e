package com.elriro.common.legacy.data.schemas.requests

import com.squareup.moshi.Json

/** The push-notification switches as the user set them. */
data class UpdateSettingsRequest(
    @Json(name = "clientId") val clientId: String,
    @Json(name = "pushAll") val pushAll: Boolean,
    @Json(name = "pushComments") val pushComments: Boolean,
    @Json(name = "pushLikes") val pushLikes: Boolean,
    @Json(name = "pushMentions") val pushMentions: Boolean,
    @Json(name = "pushMessages") val pushMessages: Boolean,
)

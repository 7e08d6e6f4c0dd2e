package com.elriro.composent.profile.user.data.pojo.response

import com.squareup.moshi.Json

/** The user's push-notification switches; an absent key reads as on. */
data class SettingsResponse(
    @Json(name = "pushAll") val pushAll: Boolean? = null,
    @Json(name = "pushComments") val pushComments: Boolean? = null,
    @Json(name = "pushLikes") val pushLikes: Boolean? = null,
    @Json(name = "pushMentions") val pushMentions: Boolean? = null,
    @Json(name = "pushMessages") val pushMessages: Boolean? = null,
)

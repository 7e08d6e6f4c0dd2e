/*
 * Moshi JSON model of the author profile returned by the API. The counts and text fields are
 * nullable, and the flags other than iUser default to false.
 */
package com.elriro.component.profile.author.data.response

import com.squareup.moshi.Json

data class AuthorProfileResponse(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "username") val username: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "profileDescription") val profileDescription: String? = null,
    @Json(name = "instagram") val instagram: String? = null,
    @Json(name = "facebook") val facebook: String? = null,
    @Json(name = "avatar") val avatar: String? = null,
    @Json(name = "likes") val likes: Long? = null,
    @Json(name = "subscribers") val subscribers: Long? = null,
    @Json(name = "subscribes") val subscribes: Long? = null,
    @Json(name = "hasSubscribe") val hasSubscribe: Boolean = false,
    @Json(name = "isSubscriber") val isSubscriber: Boolean = false,
    @Json(name = "isUrlsClickable") val linkClickable: Boolean = false,
    @Json(name = "iUser") val iUser: Boolean? = false,
    @Json(name = "isPremium") val isPremium: Boolean = false,
)

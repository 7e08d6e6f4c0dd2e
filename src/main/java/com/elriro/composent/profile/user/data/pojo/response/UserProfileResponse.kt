/*
 * Holds the profile body returned by the self-profile endpoint, each property bound to its JSON
 * key by a Moshi @Json name, with settings nested as a SettingsResponse.
 */
package com.elriro.composent.profile.user.data.pojo.response

import com.squareup.moshi.Json

/**
 * Every property but isPremium is nullable and defaults to null, so a missing key leaves it null;
 * isPremium is non-null and falls back to false when its key is absent.
 */
data class UserProfileResponse(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "username") val username: String? = null,
    @Json(name = "language") val language: String? = null,
    @Json(name = "email") val email: String? = null,
    @Json(name = "birthday") val birthday: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "profileDescription") val profileDescription: String? = null,
    @Json(name = "instagram") val instagram: String? = null,
    @Json(name = "facebook") val facebook: String? = null,
    @Json(name = "phone") val phone: String? = null,
    @Json(name = "avatar") val avatar: String? = null,
    @Json(name = "likes") val likes: Long? = null,
    @Json(name = "subscribers") val subscribers: Long? = null,
    @Json(name = "subscribes") val subscribes: Long? = null,
    @Json(name = "settings") val settings: SettingsResponse? = null,
    @Json(name = "willBeDeleted") val willBeDeleted: String? = null,
    @Json(name = "sex") val sex: String? = null,
    @Json(name = "isPremium") val isPremium: Boolean = false,
)

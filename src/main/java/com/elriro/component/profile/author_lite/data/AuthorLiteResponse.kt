/*
 * Moshi-annotated JSON shape of a lite author, where each field has a default.
 */
package com.elriro.component.profile.author_lite.data

import com.squareup.moshi.Json

/**
 * Only isPremium is non-nullable, so a null value for it cannot be stored in this field.
 */
data class AuthorLiteResponse(
    @Json(name = "id") val id: Long? = null,
    @Json(name = "username") val username: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "avatar") val avatar: String? = null,
    @Json(name = "isSystem") val isSystem: Boolean? = false,
    @Json(name = "hasSubscribe") val hasSubscribe: Boolean? = null,
    @Json(name = "iUser") val iUser: Boolean? = false,
    @Json(name = "isPremium") val isPremium: Boolean = false,
)

/*
 * Author profile request body; each property is written under its @Json name.
 */
package com.elriro.component.profile.author.data.request

import com.squareup.moshi.Json

data class AuthorProfileRequest(
    @Json(name = "clientId") val clientId: String,
    @Json(name = "username") val username: String,
)

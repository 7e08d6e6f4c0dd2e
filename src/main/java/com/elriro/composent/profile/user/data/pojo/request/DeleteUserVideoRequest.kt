/*
 * Request body for deleting one of the user's videos by file id.
 */
package com.elriro.composent.profile.user.data.pojo.request

import com.squareup.moshi.Json

data class DeleteUserVideoRequest(
    @Json(name = "clientId") val clientId: String,
    @Json(name = "fileId") val fileId: String,
)

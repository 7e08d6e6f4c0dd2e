/*
 * Collection feed body: client id, collection id and a page token, which may be null.
 */
package com.elriro.component.video.content.data.pojo.request

import com.squareup.moshi.Json

data class VideoByCollectionRequest(
    @Json(name = "clientId") val clientId: String,
    @Json(name = "collectionId") val collectionId: Long,
    @Json(name = "token") val token: String?
)

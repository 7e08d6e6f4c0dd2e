/*
 * A collection that a video belongs to, as sent by the server.
 */
package com.elriro.component.video.content.data.pojo.response

import com.squareup.moshi.Json

data class CollectionDataResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "title") val title: String
)

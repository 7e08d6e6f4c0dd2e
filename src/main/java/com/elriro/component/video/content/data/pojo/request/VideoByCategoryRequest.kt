/*
 * Category feed body: client id, category id and a page token, which may be null.
 */
package com.elriro.component.video.content.data.pojo.request

import com.squareup.moshi.Json

data class VideoByCategoryRequest(
    @Json(name = "clientId") val clientId: String,
    @Json(name = "categoryId") val categoryId: Long,
    @Json(name = "token") val token: String?
)

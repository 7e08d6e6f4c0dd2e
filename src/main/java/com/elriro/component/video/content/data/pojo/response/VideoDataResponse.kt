/*
 * One video as parsed by Moshi. Every field has a default, so an absent key gives null for text
 * and lists and zero for counts and rating instead of a parse failure. The domain VideoData keeps
 * most of these fields non-null, so the mapper has to supply values for them.
 */
package com.elriro.component.video.content.data.pojo.response

import com.elriro.component.profile.author_lite.data.AuthorLiteResponse
import com.squareup.moshi.Json

data class VideoDataResponse(
    @Json(name = "url") val url: String? = null,
    @Json(name = "likes") val likes: Long = 0,
    @Json(name = "dislikes") val dislikes: Long = 0,
    @Json(name = "categoryList") val categoryList: List<Long>? = null,
    @Json(name = "tagList") val tagList: List<String>? = null,
    @Json(name = "rating") val rating: Int = 0,
    @Json(name = "user") val user: AuthorLiteResponse? = null,
    @Json(name = "comments") val comments: Long = 0,
    @Json(name = "share") val share: Long = 0,
    @Json(name = "firstFrame") val firstFrame: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "fileName") val fileName: String? = null,
    @Json(name = "directLink") val directLink: String? = null,
    @Json(name = "collections") val collections: List<CollectionDataResponse>? = null
)

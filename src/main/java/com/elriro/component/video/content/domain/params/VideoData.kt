package com.elriro.component.video.content.domain.params

import com.elriro.component.dictionary.domain.data.model.CategoryData
import com.elriro.component.profile.author_lite.domain.AuthorLiteData

/**
 * One video of a feed. [rating] is the current user's rating of it (a RatingEnum identifier).
 */
data class VideoData(
    val url: String,
    val likes: Long,
    val dislikes: Long,
    val categories: List<Long>,
    val formattedCategories: List<CategoryData>,
    val tagList: List<String>,
    val rating: Int,
    val author: AuthorLiteData,
    val commentCount: Long,
    val share: Long,
    val firstFrame: String,
    val description: String,
    val fileName: String,
    val directLink: String?,
    val collections: List<CollectionData>,
    val premiumPromo: Boolean = false,
) {
    /** The server knows a video by its file name. */
    val videoId: String get() = fileName
}

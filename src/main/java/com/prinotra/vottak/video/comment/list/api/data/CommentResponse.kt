/*
 * Holds the JSON shapes of comment answers, and CommentMapper, which turns them into CommentItem
 * values for the list: a comment with no parentId becomes a ParentComment, and any other becomes a
 * ChildComment. The list mapping merges comments and replies before splitting them by kind, so a
 * reply found inside comments still ends up among the children.
 */
package com.prinotra.vottak.video.comment.list.api.data

import com.elriro.component.profile.author_lite.data.AuthorLiteMapper
import com.elriro.component.profile.author_lite.data.AuthorLiteResponse
import com.prinotra.vottak.video.comment.list.api.domain.CommentsData
import com.prinotra.vottak.video.comment.main.domain.CommentData
import com.prinotra.vottak.video.comment.main.domain.CommentItem
import com.squareup.moshi.Json
import javax.inject.Inject

/** rating is the asking user's (1 liked); replies counts a parent's replies. */
data class CommentResponse(
    @Json(name = "id") val id: Long,
    @Json(name = "parentId") val parentId: Long? = null,
    @Json(name = "text") val text: String = "",
    @Json(name = "user") val user: AuthorLiteResponse = AuthorLiteResponse(),
    @Json(name = "likes") val likes: Long = 0,
    @Json(name = "rating") val rating: Int = 0,
    @Json(name = "replies") val replies: Long = 0,
    @Json(name = "mentions") val mentions: List<AuthorLiteResponse> = emptyList(),
)

/** comments are parents, or a parent's replies; replies are those of the parent asked about. */
data class CommentListResponse(
    @Json(name = "comments") val comments: List<CommentResponse> = emptyList(),
    @Json(name = "replies") val replies: List<CommentResponse> = emptyList(),
    @Json(name = "total") val total: Long = 0,
)

/**
 * Authors and mentioned users both go through AuthorLiteMapper.
 */
internal class CommentMapper @Inject constructor(private val authorLiteMapper: AuthorLiteMapper) {

    fun map(from: CommentResponse): CommentItem {
        val data = CommentData(
            id = from.id,
            parentId = from.parentId,
            text = from.text,
            author = authorLiteMapper.map(from.user),
            likes = from.likes,
            rating = from.rating,
            replies = from.replies,
            mentions = from.mentions.map(authorLiteMapper::map),
        )
        return if (from.parentId == null) CommentItem.ParentComment(data) else CommentItem.ChildComment(data)
    }

    fun map(from: CommentListResponse): CommentsData {
        // For example, comments [P1, R5 with parentId 1] and replies [R6] give parents [P1] and
        // children [R5, R6], each kind keeping its order.
        val items = (from.comments + from.replies).map(::map)
        // total passes through untouched; the mapper never counts the items itself.
        return CommentsData(
            items.filterIsInstance<CommentItem.ParentComment>(),
            items.filterIsInstance<CommentItem.ChildComment>(),
            from.total
        )
    }
}

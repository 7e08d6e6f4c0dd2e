package com.prinotra.vottak.video.comment.main.domain

import com.elriro.component.profile.author_lite.domain.AuthorLiteData

/** A comment as the list shows it: a parent comment of the video or a reply under one. */
sealed class CommentItem {
    abstract val id: Long

    data class ParentComment(val parentCommentData: CommentData) : CommentItem() {
        override val id: Long get() = parentCommentData.id
    }

    data class ChildComment(val childCommentData: CommentData) : CommentItem() {
        override val id: Long get() = childCommentData.id
    }
}

/** rating is the current user's: 1 liked, 0 not; replies counts a parent's replies on the server. */
data class CommentData(
    val id: Long,
    val parentId: Long?,
    val text: String,
    val author: AuthorLiteData,
    val likes: Long,
    val rating: Int,
    val replies: Long,
    val mentions: List<AuthorLiteData>,
)

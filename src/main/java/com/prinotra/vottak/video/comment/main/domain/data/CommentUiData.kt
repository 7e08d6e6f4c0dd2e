package com.prinotra.vottak.video.comment.main.domain.data

import com.prinotra.vottak.video.comment.main.domain.CommentItem

/** scrollPosition -1 asks for no scroll. */
data class CommentListUpdate(val list: List<CommentItem>, val scrollPosition: Int)

/** What the text field is for: a new comment, a reply to a parent, or an edit of the item at index. */
sealed class CommentEditUiStatus {
    object Normal : CommentEditUiStatus()
    class Reply(val parent: CommentItem.ParentComment) : CommentEditUiStatus()
    class Edit(val item: CommentItem, val index: Int) : CommentEditUiStatus()
}

package com.prinotra.vottak.video.comment.send.domain.data

import com.prinotra.vottak.video.comment.main.domain.CommentItem

/** What a send does to the list. */
sealed class CommentAction {
    class ChangeCommentItem(val id: Long, val commentItem: CommentItem?) : CommentAction()
    class AddNewParentComment(val commentItem: CommentItem.ParentComment) : CommentAction()
    class AddNewChildComment(val parentId: Long, val commentItem: CommentItem.ChildComment) : CommentAction()
}

/** The server's answer to a change: the comment as it now stands, or for a delete whether it went. */
sealed class CommentSendResult(val commentItem: CommentItem?) {
    class Sent(commentItem: CommentItem) : CommentSendResult(commentItem)

    sealed class Delete : CommentSendResult(null) {
        object Success : Delete()
        class Error(val error: Throwable) : Delete()
    }
}

/** What the text field sends: a new comment, a reply to a parent, or an edit. */
sealed class EditStatus {
    object Normal : EditStatus()
    class Reply(val parentId: Long) : EditStatus()
    class Edit(val id: Long, val isChild: Boolean) : EditStatus()
}

/*
 * The domain contract for changing comments on the server, with one cold flow per call. Add, reply
 * and edit emit the comment as the server stored it, wrapped in Sent; delete emits only Success or
 * Error.
 */
package com.prinotra.vottak.video.comment.send.domain

import com.prinotra.vottak.video.comment.send.domain.data.CommentSendResult
import com.prinotra.vottak.video.comment.send.domain.data.add.CommentAddParam
import com.prinotra.vottak.video.comment.send.domain.data.delete.CommentDeleteParam
import com.prinotra.vottak.video.comment.send.domain.data.edit.CommentEditParam
import com.prinotra.vottak.video.comment.send.domain.data.reply.CommentReplyParam
import com.prinotra.vottak.video.comment.send.domain.data.wrapper.CommentSendParamWrap
import kotlinx.coroutines.flow.Flow

/** The send flows fail with the request's error; the delete flow emits it as Delete.Error. */
interface CommentChangeRepository {
    fun sendNewComment(param: CommentSendParamWrap<CommentAddParam>): Flow<CommentSendResult>
    fun replyComment(param: CommentSendParamWrap<CommentReplyParam>): Flow<CommentSendResult>
    fun editComment(param: CommentSendParamWrap<CommentEditParam>): Flow<CommentSendResult>
    /**
     * The type is narrower than that of the send flows, so collectors can match Success and Error
     * without a cast.
     */
    fun deleteComment(param: CommentSendParamWrap<CommentDeleteParam>): Flow<CommentSendResult.Delete>
}

/*
 * Carries out comment changes on the server and maps the answers. Add, reply and edit share sent,
 * which makes the call on collection and emits the returned comment, mapped by CommentMapper, as
 * one Sent. Delete has no answer body, so it emits Delete.Success, or Delete.Error carrying the
 * error that was thrown.
 */
package com.prinotra.vottak.video.comment.send.data

import com.prinotra.vottak.video.comment.list.api.data.CommentApi
import com.prinotra.vottak.video.comment.list.api.data.CommentMapper
import com.prinotra.vottak.video.comment.list.api.data.CommentResponse
import com.prinotra.vottak.video.comment.send.domain.CommentChangeRepository
import com.prinotra.vottak.video.comment.send.domain.data.CommentSendResult
import com.prinotra.vottak.video.comment.send.domain.data.add.CommentAddParam
import com.prinotra.vottak.video.comment.send.domain.data.delete.CommentDeleteParam
import com.prinotra.vottak.video.comment.send.domain.data.edit.CommentEditParam
import com.prinotra.vottak.video.comment.send.domain.data.reply.CommentReplyParam
import com.prinotra.vottak.video.comment.send.domain.data.wrapper.CommentSendParamWrap
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class CommentChangeRepositoryImpl @Inject constructor(
    private val commentApi: CommentApi,
    private val commentMapper: CommentMapper,
) : CommentChangeRepository {

    /**
     * The return type is inferred from sent: Flow<CommentSendResult>, with errors not caught.
     */
    override fun sendNewComment(param: CommentSendParamWrap<CommentAddParam>) = sent { commentApi.add(param) }

    override fun replyComment(param: CommentSendParamWrap<CommentReplyParam>) = sent { commentApi.reply(param) }

    override fun editComment(param: CommentSendParamWrap<CommentEditParam>) = sent { commentApi.edit(param) }

    /**
     * The explicit type argument lets both Success and Error be emitted into one Flow<Delete>.
     */
    override fun deleteComment(param: CommentSendParamWrap<CommentDeleteParam>): Flow<CommentSendResult.Delete> =
        flow<CommentSendResult.Delete> {
            commentApi.delete(param)
            emit(CommentSendResult.Delete.Success)
        }.catch { emit(CommentSendResult.Delete.Error(it)) }

    /**
     * The kind of item in Sent follows the returned parentId, not which call was made.
     */
    private fun sent(request: suspend () -> CommentResponse): Flow<CommentSendResult> =
        flow { emit(CommentSendResult.Sent(commentMapper.map(request()))) }
}

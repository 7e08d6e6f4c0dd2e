/*
 * Turns each comment list request into a cold flow: collecting it makes one CommentApi call and
 * emits the mapped CommentsData once, so every new collection sends the request again. Errors from
 * the call or from mapping are not caught here; they end the flow, and the catch in mapLoad turns
 * them into an Error status.
 */
package com.prinotra.vottak.video.comment.list.api.data

import com.prinotra.vottak.video.comment.list.api.domain.CommentsData
import com.prinotra.vottak.video.comment.list.api.domain.CommentsRepository
import com.prinotra.vottak.video.comment.list.pojo.both.BothCommentParams
import com.prinotra.vottak.video.comment.list.pojo.child.domain.data.ChildCommentParams
import com.prinotra.vottak.video.comment.list.pojo.parent.domain.data.ParentCommentParams
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class CommentsRepositoryImpl @Inject constructor(
    private val commentApi: CommentApi,
    private val commentMapper: CommentMapper,
) : CommentsRepository {

    override fun requestParentComments(params: ParentCommentParams): Flow<CommentsData> =
        flow { emit(commentMapper.map(commentApi.parents(params))) }

    override fun requestChildComments(params: ChildCommentParams): Flow<CommentsData> =
        flow { emit(commentMapper.map(commentApi.children(params))) }

    override fun requestComments(params: BothCommentParams): Flow<CommentsData> =
        flow { emit(commentMapper.map(commentApi.both(params))) }
}

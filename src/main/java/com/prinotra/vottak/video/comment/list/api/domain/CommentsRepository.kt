package com.prinotra.vottak.video.comment.list.api.domain

import com.prinotra.vottak.video.comment.list.pojo.both.BothCommentParams
import com.prinotra.vottak.video.comment.list.pojo.child.domain.data.ChildCommentParams
import com.prinotra.vottak.video.comment.list.pojo.parent.domain.data.ParentCommentParams
import com.prinotra.vottak.video.comment.main.domain.CommentItem
import kotlinx.coroutines.flow.Flow

/** Each flow makes one request when collected and fails with its error. */
interface CommentsRepository {
    fun requestParentComments(params: ParentCommentParams): Flow<CommentsData>
    fun requestChildComments(params: ChildCommentParams): Flow<CommentsData>
    fun requestComments(params: BothCommentParams): Flow<CommentsData>
}

/** A load's answer; total counts every comment of the video. */
data class CommentsData(
    val parents: List<CommentItem.ParentComment>,
    val children: List<CommentItem.ChildComment>,
    val total: Long,
)

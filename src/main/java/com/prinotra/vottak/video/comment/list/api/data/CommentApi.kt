/*
 * Declares Retrofit endpoints, all POST and relative to the Retrofit base URL; CommentModule
 * builds the implementation. The three list calls answer with CommentListResponse, which
 * CommentMapper splits into parents and replies; add, reply and edit answer with the changed
 * comment; rate and delete return no body, so a failing status shows only as the HttpException
 * that the suspend call throws.
 */
package com.prinotra.vottak.video.comment.list.api.data

import com.prinotra.vottak.video.comment.list.pojo.both.BothCommentParams
import com.prinotra.vottak.video.comment.list.pojo.child.domain.data.ChildCommentParams
import com.prinotra.vottak.video.comment.list.pojo.parent.domain.data.ParentCommentParams
import com.prinotra.vottak.video.comment.rate.domain.param.RateCommentParam
import com.prinotra.vottak.video.comment.send.domain.data.add.CommentAddParam
import com.prinotra.vottak.video.comment.send.domain.data.delete.CommentDeleteParam
import com.prinotra.vottak.video.comment.send.domain.data.edit.CommentEditParam
import com.prinotra.vottak.video.comment.send.domain.data.reply.CommentReplyParam
import com.prinotra.vottak.video.comment.send.domain.data.wrapper.CommentSendParamWrap
import retrofit2.http.Body
import retrofit2.http.POST

/** The comments of a video: lists, likes and changes. The params go as they are, as JSON bodies. */
interface CommentApi {
    /**
     * Top-level comments; the mapping treats any comment without parentId as a parent.
     */
    @POST("app/comment/list")
    suspend fun parents(@Body params: ParentCommentParams): CommentListResponse

    @POST("app/comment/replies")
    suspend fun children(@Body params: ChildCommentParams): CommentListResponse

    @POST("app/comment/around")
    suspend fun both(@Body params: BothCommentParams): CommentListResponse

    @POST("app/comment/rate")
    suspend fun rate(@Body params: RateCommentParam)

    /**
     * Each send body is wrapped in CommentSendParamWrap, and the answer is the comment as the
     * server stored it.
     */
    @POST("app/comment/add")
    suspend fun add(@Body params: CommentSendParamWrap<CommentAddParam>): CommentResponse

    @POST("app/comment/reply")
    suspend fun reply(@Body params: CommentSendParamWrap<CommentReplyParam>): CommentResponse

    @POST("app/comment/edit")
    suspend fun edit(@Body params: CommentSendParamWrap<CommentEditParam>): CommentResponse

    @POST("app/comment/delete")
    suspend fun delete(@Body params: CommentSendParamWrap<CommentDeleteParam>)
}

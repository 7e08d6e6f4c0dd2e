/*
 * Sends one rating through CommentApi.rate per collection and emits true once the call returns; an
 * error thrown by the call, HTTP failures included, is caught and emitted as false, so collectors
 * do not see the exception.
 */
package com.prinotra.vottak.video.comment.rate.data

import com.prinotra.vottak.video.comment.list.api.data.CommentApi
import com.prinotra.vottak.video.comment.rate.domain.RateCommentRepository
import com.prinotra.vottak.video.comment.rate.domain.param.RateCommentParam
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

internal class RateCommentRepositoryImpl @Inject constructor(
    private val commentApi: CommentApi,
) : RateCommentRepository {

    override fun rateComment(param: RateCommentParam): Flow<Boolean> =
        flow {
            commentApi.rate(param)
            emit(true)
        }.catch { emit(false) }
}

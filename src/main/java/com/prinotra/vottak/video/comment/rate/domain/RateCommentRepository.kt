package com.prinotra.vottak.video.comment.rate.domain

import com.prinotra.vottak.video.comment.rate.domain.param.RateCommentParam
import kotlinx.coroutines.flow.Flow

/** Emits whether the server took the rating; a failure is emitted, not thrown. */
interface RateCommentRepository {
    fun rateComment(param: RateCommentParam): Flow<Boolean>
}

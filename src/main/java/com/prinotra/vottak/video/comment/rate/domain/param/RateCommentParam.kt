package com.prinotra.vottak.video.comment.rate.domain.param

/** rating 1 likes the comment, 0 takes the like back. */
data class RateCommentParam(val clientId: String, val fileName: String, val requestData: RateCommentDataParam)

data class RateCommentDataParam(val id: Long, val rating: Int)

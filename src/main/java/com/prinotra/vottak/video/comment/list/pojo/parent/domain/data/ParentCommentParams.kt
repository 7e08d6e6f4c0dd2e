package com.prinotra.vottak.video.comment.list.pojo.parent.domain.data

/** userId is the device's client id. */
data class ParentCommentParams(val userId: String, val videoId: String)

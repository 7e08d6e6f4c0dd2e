package com.prinotra.vottak.video.comment.list.pojo.both

/** The parents with the replies of [parentId] loaded, to open the list at comment [skipCommentId]. */
data class BothCommentParams(val videoId: String, val userId: String, val skipCommentId: Long, val parentId: Long?)

/*
 * Request body naming the parent whose replies to load.
 */
package com.prinotra.vottak.video.comment.list.pojo.child.domain.data

data class ChildCommentParams(val videoId: String, val userId: String, val parentId: Long)

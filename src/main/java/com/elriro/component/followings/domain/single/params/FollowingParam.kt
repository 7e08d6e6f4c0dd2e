package com.elriro.component.followings.domain.single.params

/**
 * [sourceParam] names the video the follow was made from, when there is one.
 */
data class FollowingParam(
    val authorId: Long,
    val sourceParam: SourceParam? = null
)

data class SourceParam(
    val videoId: String?
)

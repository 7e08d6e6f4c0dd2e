package com.elriro.component.followings.domain.single.params

data class FollowingParam(
    val authorId: Long,
    val sourceParam: SourceParam? = null,
) {
    /** The video the follow was made from, if any. */
    data class SourceParam(val videoId: String?)
}

package com.elriro.composent.profile.user.domain.data.model

import com.elriro.component.profile.author_lite.domain.AuthorLiteData

/**
 * The authors the user follows, as far as they are known here, and the count the server gives.
 */
data class FollowingData(
    val authors: List<AuthorLiteData> = emptyList(),
    val realFollowingCount: Long = 0,
)

/*
 * Outcome of loading an author list: the authors on success, or the exception that stopped the
 * load.
 */
package com.elriro.component.followings.domain.list.params

import com.elriro.component.profile.author_lite.domain.AuthorLiteData

sealed class FollowingListResult {
    data class Success(val authors: List<AuthorLiteData>) : FollowingListResult()

    data class Error(val exception: Exception) : FollowingListResult()
}

/*
 * Outcome of a follow or unfollow: the kind that succeeded, or a singleton error with no details.
 */
package com.elriro.component.followings.domain.single.params

sealed class FollowingResult {
    data class Success(val type: FollowingType) : FollowingResult()

    object Error : FollowingResult()
}

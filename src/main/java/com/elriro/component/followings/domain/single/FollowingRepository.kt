/*
 * Domain access to following or unfollowing one author. Success reports, as a FollowingType, which
 * of the two was done.
 */
package com.elriro.component.followings.domain.single

import com.elriro.component.followings.domain.single.params.FollowingParam
import com.elriro.component.followings.domain.single.params.FollowingResult

interface FollowingRepository {
    suspend fun follow(followingParam: FollowingParam): FollowingResult

    suspend fun unFollow(followingParam: FollowingParam): FollowingResult
}

/*
 * Domain access to the follower and following lists, each reported as a Success with authors or an
 * Error.
 */
package com.elriro.component.followings.domain.list

import com.elriro.component.followings.domain.list.params.FollowingListResult

interface FollowingListRepository {
    suspend fun getFollowers(): FollowingListResult

    suspend fun getFollowings(): FollowingListResult
}

/*
 * Which change a successful request made to the author.
 */
package com.elriro.component.followings.domain.single.params

enum class FollowingType {
    FOLLOW,
    UNFOLLOW,
}

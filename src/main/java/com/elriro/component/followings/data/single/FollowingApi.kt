/*
 * Retrofit endpoints that follow or unfollow an author. They return nothing, so a call that
 * completes without throwing is the only sign of success.
 */
package com.elriro.component.followings.data.single

import com.elriro.component.followings.data.single.pojo.FollowingRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface FollowingApi {

    @POST("app/user/follow")
    suspend fun follow(@Body request: FollowingRequest)

    @POST("app/user/unfollow")
    suspend fun unfollow(@Body request: FollowingRequest)
}

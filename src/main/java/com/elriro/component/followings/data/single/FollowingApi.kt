package com.elriro.component.followings.data.single

import com.elriro.component.followings.data.single.pojo.FollowingRequest
import retrofit2.http.Body
import retrofit2.http.POST

interface FollowingApi {

    @POST("app/user/follow")
    suspend fun follow(@Body followingRequest: FollowingRequest)

    @POST("app/user/unfollow")
    suspend fun unfollow(@Body followingRequest: FollowingRequest)
}

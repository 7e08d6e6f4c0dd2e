/*
 * Retrofit endpoints for the current user's followers and for the authors they follow. Both send
 * only the client id and return the same list response.
 */
package com.elriro.component.followings.data.list

import com.elriro.component.followings.data.list.pojo.FollowingListRequest
import com.elriro.component.followings.data.list.pojo.FollowingListResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface FollowingListApi {

    @POST("app/user/followers")
    suspend fun getFollowers(@Body request: FollowingListRequest): FollowingListResponse

    @POST("app/user/following")
    suspend fun getFollowing(@Body request: FollowingListRequest): FollowingListResponse
}

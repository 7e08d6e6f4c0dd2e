/*
 * Declares the Retrofit POST endpoints for the signed-in user's own profile, each sending a
 * request object as the JSON body; being suspend functions, they must be called from a coroutine.
 */
package com.elriro.composent.profile.user.data.api

import com.elriro.composent.profile.user.data.pojo.request.DeleteUserVideoRequest
import com.elriro.composent.profile.user.data.pojo.request.RecoverProfileRequest
import com.elriro.composent.profile.user.data.pojo.request.UserProfileRequest
import com.elriro.composent.profile.user.data.pojo.response.UserProfileResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface UserProfileApi {
    @POST("app/user/self-profile")
    suspend fun getUserProfile(@Body request: UserProfileRequest): UserProfileResponse

    /**
     * Returns Unit, so success shows only as the call completing without throwing.
     */
    @POST("app/user/video-delete")
    suspend fun deleteUserVideo(@Body request: DeleteUserVideoRequest)

    @POST("app/user/recover-profile")
    suspend fun recoverDeletedProfile(@Body request: RecoverProfileRequest)
}

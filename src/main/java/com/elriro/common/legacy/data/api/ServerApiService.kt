package com.elriro.common.legacy.data.api

import com.elriro.common.legacy.data.schemas.requests.LogOutRequest
import com.elriro.common.legacy.data.schemas.requests.UpdateProfileRequest
import com.elriro.common.legacy.data.schemas.requests.UpdateSettingsRequest
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** The older calls of the MVP screens: profile edit, push settings and logout. */
interface ServerApiService {

    /** The request goes as the JSON part "request"; [avatar], when given, as the new picture. */
    @Multipart
    @POST("app/user/update-profile")
    fun updateProfile(
        @Part("request") request: UpdateProfileRequest,
        @Part avatar: MultipartBody.Part?,
    ): Single<Unit>

    @POST("app/user/update-settings")
    suspend fun updateSettings(@Body request: UpdateSettingsRequest)

    @POST("app/auth/logout")
    fun logOut(@Body request: LogOutRequest): Single<Unit>
}

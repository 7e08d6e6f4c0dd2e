/*
 * Retrofit calls for password sign-in and logout. AuthModule builds this one from the unqualified
 * Retrofit, while every other auth API comes from the NonSecure one.
 */
package com.elriro.auth.data.api

import com.elriro.auth.data.models.request.auth.SignInRequest
import com.elriro.auth.data.models.request.auth.SignOutRequest
import com.elriro.auth.data.models.response.auth.SignInResponseData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthApi {
    /**
     * Returns the whole Response, so a failed status comes back for the caller to inspect instead
     * of being thrown.
     */
    @POST("app/auth/sign-in")
    suspend fun signIn(@Body request: SignInRequest): Response<SignInResponseData>

    /**
     * Unit return: a non-2xx status throws HttpException from the suspend call.
     */
    @POST("app/auth/logout")
    suspend fun signOut(@Body request: SignOutRequest)
}

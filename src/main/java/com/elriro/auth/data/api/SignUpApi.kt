package com.elriro.auth.data.api

import com.elriro.auth.data.models.request.sign_up.ConfirmSignUpRequest
import com.elriro.auth.data.models.request.sign_up.SignUpRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SignUpApi {
    /**
     * Unit return: a non-2xx status throws HttpException from the suspend call.
     */
    @POST("app/auth/sign-up")
    suspend fun signUp(@Body request: SignUpRequest)

    @POST("app/auth/sign-up-confirm")
    suspend fun confirmSignUp(@Body request: ConfirmSignUpRequest): Response<Unit>
}

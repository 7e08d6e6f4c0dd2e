/*
 * Retrofit calls for the three reset steps: ask for a code by email, check that code, then set the
 * new password. The first two hand back the status, and the last throws on failure.
 */
package com.elriro.auth.data.api

import com.elriro.auth.data.models.request.reset_password.ConfirmResetPasswordRequest
import com.elriro.auth.data.models.request.reset_password.CreateNewPasswordRequest
import com.elriro.auth.data.models.request.reset_password.ResetPasswordRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ResetPasswordApi {
    /**
     * Response<Unit> has no body to read, so the caller judges the outcome from the status code
     * and the error body.
     */
    @POST("app/auth/reset-password")
    suspend fun resetPassword(@Body request: ResetPasswordRequest): Response<Unit>

    @POST("app/auth/reset-password-confirm")
    suspend fun confirmResetPassword(@Body request: ConfirmResetPasswordRequest): Response<Unit>

    /**
     * Unit return: a non-2xx status throws HttpException from the suspend call.
     */
    @POST("app/auth/new-password")
    suspend fun createNewPassword(@Body request: CreateNewPasswordRequest)
}

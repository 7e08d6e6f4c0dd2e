package com.elriro.auth.data.api

import com.elriro.auth.data.models.request.oauth.OAuthRequest
import com.elriro.auth.data.models.response.oauth.OAuthResponseData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Sign-in and sign-up share one path per provider: a request with a username and birthday creates
 * the account.
 */
interface OAuthApi {
    @POST("app/auth/facebook")
    suspend fun authWithFacebook(@Body request: OAuthRequest): Response<OAuthResponseData>

    @POST("app/auth/google")
    suspend fun authWithGoogle(@Body oAuthRequest: OAuthRequest): Response<OAuthResponseData>
}

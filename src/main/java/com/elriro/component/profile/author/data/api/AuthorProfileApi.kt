/*
 * Retrofit declaration of the author-profile endpoint, a POST sent to a path relative to the base
 * URL. The request object is serialized as the body and the decoded response is returned.
 */
package com.elriro.component.profile.author.data.api

import com.elriro.component.profile.author.data.request.AuthorProfileRequest
import com.elriro.component.profile.author.data.response.AuthorProfileResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthorProfileApi {

    @POST("app/user/external-profile")
    suspend fun getAuthorProfile(
        @Body request: AuthorProfileRequest
    ): AuthorProfileResponse
}

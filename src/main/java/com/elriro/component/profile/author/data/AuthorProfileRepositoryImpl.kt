/*
 * Loads an author's profile on the injected dispatcher. The domain params are mapped to a request,
 * sent through AuthorProfileApi, and the response is mapped into AuthorProfileResult.Success. An
 * Exception thrown by either mapper or by the network call is returned as
 * AuthorProfileResult.Error, so callers get a result value instead of an exception.
 */
package com.elriro.component.profile.author.data

import com.elriro.component.profile.author.data.api.AuthorProfileApi
import com.elriro.component.profile.author.data.mapper.AuthorProfileMapper
import com.elriro.component.profile.author.data.mapper.AuthorProfileParamsMapper
import com.elriro.component.profile.author.domain.AuthorProfileRepository
import com.elriro.component.profile.author.domain.AuthorProfileResult
import com.elriro.component.profile.author.domain.param.AuthorProfileParams
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AuthorProfileRepositoryImpl @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val authorProfileApi: AuthorProfileApi,
    private val authorProfileParamsMapper: AuthorProfileParamsMapper,
    private val authorProfileMapper: AuthorProfileMapper,
) : AuthorProfileRepository {

    override suspend fun requestAuthorProfile(
        authorProfileParams: AuthorProfileParams
    ): AuthorProfileResult = withContext(dispatcher) {
        // Both mapping steps run inside the try, so a failure while mapping counts as an error
        // just like a failed request.
        return@withContext try {
            val requestParams = authorProfileParamsMapper.map(authorProfileParams)
            val response = authorProfileApi.getAuthorProfile(requestParams)
            AuthorProfileResult.Success(authorProfileData = authorProfileMapper.map(response))
        } catch (e: Exception) {
            AuthorProfileResult.Error
        }
    }
}

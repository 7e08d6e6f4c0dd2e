/*
 * Signs a user in and out against the remote auth API and turns each outcome into a single domain
 * result emitted by a cold flow. Both operations read the stored client id first, then send it
 * with the request inside a flow whose body runs on the injected dispatcher. A successful sign-in
 * stores the returned access and refresh tokens before reporting success. Failed HTTP responses
 * are classified by status code and error-body text. Thrown exceptions are caught inside each flow
 * and emitted as network errors instead of reaching the collector.
 */
package com.elriro.auth.data.repository

import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.prinotra.vottak.user.settings.repository.save.UserSettingsRepositoryChange
import com.elriro.auth.data.api.AuthApi
import com.elriro.auth.data.models.request.auth.SignInRequest
import com.elriro.auth.data.models.request.auth.SignInRequestData
import com.elriro.auth.data.models.request.auth.SignOutRequest
import com.elriro.auth.data.models.response.auth.SignInResponseData
import com.elriro.auth.data.util.parseError
import com.elriro.auth.domain.models.auth.SignInData
import com.elriro.auth.domain.models.auth.SignInResult
import com.elriro.auth.domain.models.auth.SignInResult.InvalidPasswordError
import com.elriro.auth.domain.models.auth.SignInResult.NetworkRequestError
import com.elriro.auth.domain.models.auth.SignInResult.UnknownEmailOrUsernameError
import com.elriro.auth.domain.models.auth.SignOutResult
import com.elriro.auth.domain.repository.AuthRepository

import java.net.HttpURLConnection

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.Response

class AuthRepositoryImpl @Inject constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val authApi: AuthApi,
    private val userSettingsRepository: UserSettingsRepository,
    private val userSettingsRepositoryChange: UserSettingsRepositoryChange
) : AuthRepository {

    override suspend fun signIn(data: SignInData): Flow<SignInResult> {
        // The client id is read when signIn is called, not when the flow is collected, so a later
        // collection still sends this earlier value.
        val clientId = userSettingsRepository.getClientId()
        return flow {
            try {
                val response = authApi.signIn(
                    request = SignInRequest(
                        clientId = clientId,
                        data = SignInRequestData(
                            email = data.email,
                            username = data.username,
                            password = data.password
                        )
                    )
                )
                if (response.isSuccessful) {
                    // A successful response with a null body emits a NetworkRequestError result.
                    response.body()?.let {
                        // Tokens are saved before Success is emitted, so a collector reacting to
                        // Success finds them already stored.
                        saveAuthTokens(data = it)
                        emit(SignInResult.Success)
                    } ?: emit(SignInResult.NetworkRequestError("Unknown error"))
                } else {
                    val errorType = getSignInErrorType(response)
                    emit(errorType)
                }
            } catch (e: Exception) {
                emit(SignInResult.NetworkRequestError(e.message ?: "Unknown error"))
            }
        }.flowOn(coroutineDispatcher)
    }

    override suspend fun signOut(): Flow<SignOutResult> {
        // A missing client id is sent as an empty string; the request is still made.
        val clientId = userSettingsRepository.getClientId() ?: ""
        return flow {
            try {
                // The response is not examined, so any call that returns without throwing is
                // reported as Success, whatever its status code.
                authApi.signOut(request = SignOutRequest(clientId = clientId))
                emit(SignOutResult.Success)
            } catch (e: Exception) {
                emit(SignOutResult.NetworkRequestError(e.message ?: "Unknown error"))
            }
        }.flowOn(coroutineDispatcher)
    }

    private fun saveAuthTokens(data: SignInResponseData) {
        userSettingsRepositoryChange.saveAuthToken(data.token)
        userSettingsRepositoryChange.saveRefreshToken(data.refreshToken)
    }

    private fun getSignInErrorType(response: Response<SignInResponseData>): SignInResult {
        val errorText = response.errorBody().parseError()
        // Only a 400 response is matched against the known error texts; a 401 whose body says
        // "Invalid password" still becomes NetworkRequestError("Invalid password").
        return when (response.code()) {
            HttpURLConnection.HTTP_BAD_REQUEST -> {
                // Checks run in order with case-sensitive substring matching, so text containing
                // both "Unknown email" and "Invalid password" yields UnknownEmailOrUsernameError.
                when {
                    (errorText ?: "").contains(UNKNOWN_EMAIL_ERROR)
                            || (errorText ?: "").contains(UNKNOWN_USERNAME_ERROR) -> {
                        UnknownEmailOrUsernameError
                    }

                    (errorText ?: "").contains(INVALID_PASSWORD_ERROR) -> {
                        InvalidPasswordError
                    }

                    else -> NetworkRequestError(errorText ?: "Unknown error")
                }
            }

            else -> NetworkRequestError(errorText ?: "Unknown error")
        }
    }

    /**
     * The parsed error body must contain these texts exactly for a 400 response to map to a
     * specific result.
     */
    private companion object {
        const val UNKNOWN_EMAIL_ERROR = "Unknown email"
        const val UNKNOWN_USERNAME_ERROR = "Unknown username"
        const val INVALID_PASSWORD_ERROR = "Invalid password"
    }
}

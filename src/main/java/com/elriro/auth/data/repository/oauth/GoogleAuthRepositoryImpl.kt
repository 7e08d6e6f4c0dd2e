/*
 * Runs Google sign-up, sign-in and the "is this user registered" check against the auth backend.
 * Sign-up and sign-in read the client id from user settings, send it with the Google token to
 * oAuthApi.authWithGoogle, and on a successful response with a body store the returned auth and
 * refresh tokens before emitting Success. Network failures and thrown exceptions become a
 * NetworkRequestError result instead of failing the flow. The registration check asks the
 * field-check repository about the email first and falls back to the user id. Request work runs on
 * the injected dispatcher through flowOn.
 */
package com.elriro.auth.data.repository.oauth

import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.prinotra.vottak.user.settings.repository.save.UserSettingsRepositoryChange
import com.elriro.auth.data.api.OAuthApi
import com.elriro.auth.data.models.request.oauth.OAuthRequest
import com.elriro.auth.data.models.request.oauth.OAuthRequestData
import com.elriro.auth.data.models.response.oauth.OAuthResponseData
import com.elriro.auth.domain.models.field.FieldCheckResult
import com.elriro.auth.domain.models.oauth.OAuthOption
import com.elriro.auth.domain.models.oauth.OAuthResult
import com.elriro.auth.domain.models.oauth.OAuthSignInData
import com.elriro.auth.domain.models.oauth.OAuthSignUpData
import com.elriro.auth.domain.models.oauth.UserCheckResult
import com.elriro.auth.domain.repository.FieldCheckRepository
import com.elriro.auth.domain.repository.OAuthRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GoogleAuthRepositoryImpl @Inject constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    val oAuthApi: OAuthApi,
    val fieldCheckRepository: FieldCheckRepository,
    private val userSettingsRepository: UserSettingsRepository,
    private val userSettingsRepositoryChange: UserSettingsRepositoryChange
) : OAuthRepository {

    override suspend fun signUp(data: OAuthSignUpData): Flow<OAuthResult> {

        // The client id is read once, when signUp is called, not when the flow is collected, so
        // every collection of the returned flow sends the same value.
        val clientId = userSettingsRepository.getClientId()

        // The flow is cold: the request runs only when a collector subscribes, and runs again for
        // each new collection.
        return flow {
            try {
                val response = oAuthApi.authWithGoogle(
                    oAuthRequest = OAuthRequest(
                        clientId = clientId,
                        oAuthRequestData = OAuthRequestData(
                            token = data.token,
                            userId = data.userId,
                            name = data.username,
                            birthday = data.birthday,
                        )
                    )
                )

                // An unsuccessful response or a null body emits a NetworkRequestError result.
                if (response.isSuccessful && response.body() != null) {
                    // Tokens are saved before Success is emitted, so a collector reacting to
                    // Success can already read the stored tokens.
                    response.body()?.let {
                        saveAuthTokens(it)
                        emit(OAuthResult.Success)
                    }
                } else {
                    emit(OAuthResult.NetworkRequestError("Unknown error"))
                }
            } catch (e: Exception) {
                // An exception without a message still yields a readable "Unknown error" result
                // rather than propagating out of the flow.
                emit(OAuthResult.NetworkRequestError(e.message ?: "Unknown error"))
            }
        }.flowOn(coroutineDispatcher)
    }

    /**
     * Sign-in sends only the token and user id; the name and birthday used by sign-up are left out
     * of the request data.
     */
    override suspend fun signIn(data: OAuthSignInData): Flow<OAuthResult> =
        getSignInFlow(
            requestData = OAuthRequestData(
                token = data.token,
                userId = data.userId,
            )
        )

    private suspend fun getSignInFlow(
        requestData: OAuthRequestData
    ): Flow<OAuthResult> {

        // A missing client id is replaced by an empty string, so the request is still built and
        // sent.
        val clientId = userSettingsRepository.getClientId() ?: ""

        return flow {
            try {
                val response = oAuthApi.authWithGoogle(
                    oAuthRequest = OAuthRequest(
                        clientId = clientId,
                        oAuthRequestData = requestData
                    )
                )

                // As in signUp, a failed or empty response emits a NetworkRequestError result.
                if (response.isSuccessful && response.body() != null) {
                    response.body()?.let {
                        saveAuthTokens(it)
                        emit(OAuthResult.Success)
                    }
                } else {
                    emit(OAuthResult.NetworkRequestError("Unknown error"))
                }
            } catch (e: Exception) {
                emit(OAuthResult.NetworkRequestError(e.message ?: "Unknown error"))
            }
        }.flowOn(coroutineDispatcher)
    }

    /**
     * Stores the auth token first, then the refresh token, from the same response.
     */
    private fun saveAuthTokens(data: OAuthResponseData) {
        userSettingsRepositoryChange.saveAuthToken(data.token)
        userSettingsRepositoryChange.saveRefreshToken(data.refreshToken)
    }

    /**
     * Maps the email check to a sign-up status: Taken gives SignedUp and Unique gives NotSignedUp,
     * each as a single-item flow. An error result passes its message on. flatMapConcat collects
     * each inner flow to completion before handling the next email result.
     */
    override suspend fun isUserRegistered(userId: String, token: String): Flow<UserCheckResult> =
        fieldCheckRepository.isOAuthEmailUnique(
            token = token,
            oAuthOption = OAuthOption.GOOGLE,
        ).flatMapConcat { result ->
            when (result) {
                is FieldCheckResult.Taken -> flowOf(UserCheckResult.SignedUp)
                is FieldCheckResult.Unique -> flowOf(UserCheckResult.NotSignedUp)
                // Email not found: fall back to checking the user id
                is FieldCheckResult.NotFoundError ->
                    fieldCheckRepository.isOAuthUserIdUnique(
                        userId = userId,
                        oAuthOption = OAuthOption.GOOGLE
                    ).map {
                        // Example: the email lookup returns NotFoundError, then the user id lookup
                        // returns Taken, so the caller receives SignedUp. A second NotFoundError
                        // here has no further fallback and becomes a generic network error.
                        when (it) {
                            is FieldCheckResult.Taken -> UserCheckResult.SignedUp
                            is FieldCheckResult.Unique -> UserCheckResult.NotSignedUp
                            is FieldCheckResult.NotFoundError -> UserCheckResult.NetworkRequestError("Unknown error")
                            is FieldCheckResult.NetworkRequestError -> UserCheckResult.NetworkRequestError(it.message)
                        }
                    }

                is FieldCheckResult.NetworkRequestError -> flowOf(UserCheckResult.NetworkRequestError(result.message))
            }
        }
}

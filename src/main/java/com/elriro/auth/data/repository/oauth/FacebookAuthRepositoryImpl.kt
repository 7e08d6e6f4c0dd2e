/*
 * Signs users up and in with Facebook through OAuthApi, stores the returned auth and refresh
 * tokens, and checks whether a Facebook account is already registered. signUp and signIn both read
 * the client id from user settings and build an OAuthRequest. They return a cold flow, run on the
 * injected dispatcher, that calls authWithFacebook once per collection. That flow saves the tokens
 * and emits Success, or emits a NetworkRequestError. isUserRegistered asks FieldCheckRepository
 * about the e-mail first and checks the user id only when the e-mail check reports NotFoundError.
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

/**
 * OAuthRepository for the Facebook provider; every network call and token write inside the
 * returned flows runs on coroutineDispatcher through flowOn.
 */
class FacebookAuthRepositoryImpl @Inject constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    internal val oAuthApi: OAuthApi,
    internal val fieldCheckRepository: FieldCheckRepository,
    private val userSettingsRepository: UserSettingsRepository,
    private val userSettingsRepositoryChange: UserSettingsRepositoryChange,
) : OAuthRepository {

    /**
     * Sends the token, user id, username and birthday. The client id is read when this function is
     * called, not when the flow is collected, and a null client id is passed on as is.
     */
    override suspend fun signUp(data: OAuthSignUpData): Flow<OAuthResult> {
        val clientId = userSettingsRepository.getClientId()

        return flow {
            try {
                val response = oAuthApi.authWithFacebook(
                    OAuthRequest(
                        oAuthRequestData = OAuthRequestData(
                            token = data.token,
                            userId = data.userId,
                            name = data.username,
                            birthday = data.birthday,
                        ),
                        clientId = clientId
                    )
                )

                // The tokens are saved before Success is emitted, so a collector reacting to
                // Success can read them from settings. A failed status or an empty body yields the
                // generic error and saves nothing.
                if (response.isSuccessful && response.body() != null) {
                    saveAuthTokens(response.body()!!)
                    emit(OAuthResult.Success)
                } else {
                    emit(OAuthResult.NetworkRequestError("Unknown error"))
                }
            } catch (e: Exception) {
                // Failures thrown by the API call or by the token writes end up here, and the flow
                // completes normally after emitting a single error.
                emit(OAuthResult.NetworkRequestError(e.message ?: "Unknown error"))
            }
        }.flowOn(coroutineDispatcher)
    }

    /**
     * Sends only the token and user id, with no name or birthday, and otherwise follows the same
     * request and result path as signUp.
     */
    override suspend fun signIn(data: OAuthSignInData): Flow<OAuthResult> {
        val requestData = OAuthRequestData(
            token = data.token,
            userId = data.userId
        )

        return getSignInFlow(requestData)
    }

    private suspend fun getSignInFlow(requestData: OAuthRequestData): Flow<OAuthResult> {
        // Unlike signUp, a missing client id is replaced here before the request is built.
        val clientId = userSettingsRepository.getClientId() ?: ""

        return flow {
            try {
                val response = oAuthApi.authWithFacebook(
                    OAuthRequest(
                        oAuthRequestData = requestData,
                        clientId = clientId
                    )
                )

                if (response.isSuccessful && response.body() != null) {
                    saveAuthTokens(response.body()!!)
                    emit(OAuthResult.Success)
                } else {
                    emit(OAuthResult.NetworkRequestError("Unknown error"))
                }
            } catch (e: Exception) {
                emit(OAuthResult.NetworkRequestError(e.message ?: "Unknown error"))
            }
        }.flowOn(coroutineDispatcher)
    }

    /**
     * Writes both tokens one after the other; each sign-in or sign-up success overwrites whatever
     * tokens were stored before.
     */
    internal fun saveAuthTokens(data: OAuthResponseData) {
        userSettingsRepositoryChange.saveAuthToken(data.token)
        userSettingsRepositoryChange.saveRefreshToken(data.refreshToken)
    }

    // Checks the e-mail first; when nothing is found there, falls back to the user id.
    override suspend fun isUserRegistered(userId: String, token: String): Flow<UserCheckResult> =
        fieldCheckRepository.isOAuthEmailUnique(token, OAuthOption.FACEBOOK).flatMapConcat { emailCheckResult ->
            when (emailCheckResult) {
                is FieldCheckResult.Taken -> flowOf(UserCheckResult.SignedUp)
                is FieldCheckResult.Unique -> flowOf(UserCheckResult.NotSignedUp)
                is FieldCheckResult.NotFoundError -> {
                    // Reached only when the e-mail lookup reports NotFoundError. For example, an
                    // e-mail result of NotFoundError followed by Taken for the user id yields
                    // SignedUp, while NotFoundError on both lookups yields a NetworkRequestError
                    // with the generic message.
                    fieldCheckRepository.isOAuthUserIdUnique(userId, OAuthOption.FACEBOOK).map { result ->
                        when (result) {
                            is FieldCheckResult.Taken -> UserCheckResult.SignedUp
                            is FieldCheckResult.Unique -> UserCheckResult.NotSignedUp
                            is FieldCheckResult.NotFoundError -> UserCheckResult.NetworkRequestError("Unknown error")
                            is FieldCheckResult.NetworkRequestError ->
                                UserCheckResult.NetworkRequestError(result.message)
                        }
                    }
                }
                is FieldCheckResult.NetworkRequestError -> flowOf(UserCheckResult.NetworkRequestError(emailCheckResult.message))
            }
        }
}

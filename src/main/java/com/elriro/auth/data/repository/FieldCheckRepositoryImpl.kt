/*
 * Asks the backend whether an email, username, OAuth user id or OAuth token is already in use, and
 * reports the answer as a Flow of FieldCheckResult. Each public method first reads the client id
 * from user settings. It then returns a cold flow that, when collected, sends a
 * CheckFieldUniquenessRequest built from a companion field key and the given value, running on the
 * injected dispatcher. A body result of true maps to Unique and false to Taken. A missing result,
 * a non-successful HTTP status or an exception caught in the try block becomes an error result
 * instead.
 */
package com.elriro.auth.data.repository

import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.elriro.auth.data.api.FieldCheckApi
import com.elriro.auth.data.models.request.field.CheckFieldUniquenessRequest
import com.elriro.auth.data.models.response.field.CheckFieldResponseData
import com.elriro.auth.domain.models.field.FieldCheckResult
import com.elriro.auth.domain.models.oauth.OAuthOption
import com.elriro.auth.domain.repository.FieldCheckRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

internal class FieldCheckRepositoryImpl @Inject constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val fieldCheckApi: FieldCheckApi,
    private val userSettingsRepository: UserSettingsRepository
) : FieldCheckRepository {

    override suspend fun isEmailUnique(email: String): Flow<FieldCheckResult> {
        // The client id is read when this suspend function runs, not when the flow is collected,
        // so later collections reuse this value; here it is passed on without the empty-string
        // fallback the other methods apply.
        val clientId = userSettingsRepository.getClientId()
        // Nothing is sent until the flow is collected, and every new collection sends a fresh
        // request.
        return flow {
            try {
                val response = fieldCheckApi.isFieldUnique(
                    CheckFieldUniquenessRequest(
                        clientId = clientId,
                        field = EMAIL_FIELD_KEY,
                        value = email
                    )
                )
                if (response.isSuccessful) {
                    when (response.body()?.result) {
                        true -> emit(FieldCheckResult.Unique)
                        false -> emit(FieldCheckResult.Taken)
                        // The catch block below catches this throw, so a missing result ends as
                        // NetworkRequestError carrying EMPTY_BODY_ERROR, the same outcome the
                        // OAuth methods emit directly.
                        null -> throw IllegalArgumentException(EMPTY_BODY_ERROR)
                    }
                } else {
                    // Uses the raw error body text as the message, or "Unknown error" when there
                    // is no error body.
                    emit(FieldCheckResult.NetworkRequestError(response.errorBody()?.string() ?: "Unknown error"))
                }
            } catch (error: Exception) {
                // Covers failures of the API call itself and the empty-body throw above; an
                // exception with a null message is reported as "Unknown error".
                emit(FieldCheckResult.NetworkRequestError(error.message ?: "Unknown error"))
            }
        }.flowOn(coroutineDispatcher)
    }

    override suspend fun isUsernameUnique(username: String): Flow<FieldCheckResult> {
        // A null client id becomes an empty string, so the request always carries a non-null
        // value.
        val clientId = userSettingsRepository.getClientId() ?: ""
        return flow {
            try {
                val response = fieldCheckApi.isFieldUnique(
                    CheckFieldUniquenessRequest(
                        clientId = clientId,
                        field = USERNAME_FIELD_KEY,
                        value = username
                    )
                )
                if (response.isSuccessful) {
                    when (response.body()?.result) {
                        true -> emit(FieldCheckResult.Unique)
                        false -> emit(FieldCheckResult.Taken)
                        // Same path as in isEmailUnique: the throw lands in the catch and is
                        // emitted as NetworkRequestError(EMPTY_BODY_ERROR).
                        null -> throw IllegalArgumentException(EMPTY_BODY_ERROR)
                    }
                } else {
                    emit(FieldCheckResult.NetworkRequestError(response.errorBody()?.string() ?: "Unknown error"))
                }
            } catch (error: Exception) {
                emit(FieldCheckResult.NetworkRequestError(error.message ?: "Unknown error"))
            }
        }.flowOn(coroutineDispatcher)
    }

    override suspend fun isOAuthUserIdUnique(
        userId: String,
        oAuthOption: OAuthOption
    ): Flow<FieldCheckResult> {
        val clientId = userSettingsRepository.getClientId() ?: ""
        return flow {
            try {
                // Because this when is an expression, it must cover every OAuthOption case. Adding
                // an option therefore fails to compile until a user id key is mapped for it.
                val field = when (oAuthOption) {
                    OAuthOption.GOOGLE -> GOOGLE_USER_ID_FIELD_KEY
                    OAuthOption.FACEBOOK -> FACEBOOK_USER_ID_FIELD_KEY
                }
                val response = fieldCheckApi.isFieldUnique(
                    CheckFieldUniquenessRequest(
                        clientId = clientId,
                        field = field,
                        value = userId
                    )
                )
                if (response.isSuccessful) {
                    when (response.body()?.result) {
                        true -> emit(FieldCheckResult.Unique)
                        false -> emit(FieldCheckResult.Taken)
                        // Emits the empty-body error directly instead of throwing, giving the same
                        // result as the throw-and-catch route in the methods above.
                        null -> emit(FieldCheckResult.NetworkRequestError(EMPTY_BODY_ERROR))
                    }
                } else {
                    emit(
                        FieldCheckResult.NetworkRequestError(
                            response.errorBody()?.string() ?: "Unknown error"
                        )
                    )
                }
            } catch (error: Exception) {
                emit(FieldCheckResult.NetworkRequestError(error.message ?: "Unknown error"))
            }
        }.flowOn(coroutineDispatcher)
    }

    /**
     * Sends the provider token as the value under that provider's token key. Unlike the other
     * checks, its HTTP failures are classified by getFieldCheckErrorType instead of passing on the
     * error body text.
     */
    override suspend fun isOAuthEmailUnique(
        token: String,
        oAuthOption: OAuthOption
    ): Flow<FieldCheckResult> {
        val clientId = userSettingsRepository.getClientId() ?: ""
        return flow {
            try {
                val field = when (oAuthOption) {
                    OAuthOption.GOOGLE -> GOOGLE_TOKEN_FIELD_KEY
                    OAuthOption.FACEBOOK -> FACEBOOK_TOKEN_FIELD_KEY
                }
                val response = fieldCheckApi.isFieldUnique(
                    CheckFieldUniquenessRequest(
                        clientId = clientId,
                        field = field,
                        value = token
                    )
                )
                if (response.isSuccessful) {
                    when (response.body()?.result) {
                        true -> emit(FieldCheckResult.Unique)
                        false -> emit(FieldCheckResult.Taken)
                        null -> emit(FieldCheckResult.NetworkRequestError(EMPTY_BODY_ERROR))
                    }
                } else {
                    // For example, a 404 yields NotFoundError, while a 500 yields
                    // NetworkRequestError("Unknown error") without reading the error body.
                    emit(getFieldCheckErrorType(response))
                }
            } catch (error: Exception) {
                emit(FieldCheckResult.NetworkRequestError(error.message ?: "Unknown error"))
            }
        }.flowOn(coroutineDispatcher)
    }

    /**
     * Looks only at the status code: 404 maps to NotFoundError and every other non-successful code
     * maps to a generic network error.
     */
    private fun getFieldCheckErrorType(response: Response<CheckFieldResponseData>): FieldCheckResult {
        if (response.code() == 404) {
            return FieldCheckResult.NotFoundError
        }
        return FieldCheckResult.NetworkRequestError("Unknown error")
    }

    /**
     * The key strings are sent as the request's field value to name what the backend should check,
     * and EMPTY_BODY_ERROR is the message used when a successful response has no result.
     */
    private companion object {
        const val EMAIL_FIELD_KEY: String = "email"
        const val USERNAME_FIELD_KEY: String = "username"
        const val GOOGLE_USER_ID_FIELD_KEY: String = "googleUserId"
        const val GOOGLE_TOKEN_FIELD_KEY: String = "googleToken"
        const val FACEBOOK_USER_ID_FIELD_KEY: String = "facebookUserId"
        const val FACEBOOK_TOKEN_FIELD_KEY: String = "facebookToken"

        const val EMPTY_BODY_ERROR = "Field check response has empty body"
    }
}

/*
 * Wraps the sign-up and confirmation calls to SignUpApi in cold Flows that emit result values
 * instead of throwing. Each method reads the client id when it is called. The request itself runs
 * on the injected dispatcher when the flow is collected. Confirmation error responses are sorted
 * into result types by getSignUpErrorType.
 */
package com.elriro.auth.data.repository

import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.elriro.auth.data.api.SignUpApi
import com.elriro.auth.data.util.parseError
import com.elriro.auth.domain.models.sign_up.ConfirmSignUpData
import com.elriro.auth.domain.models.sign_up.ConfirmSignUpResult
import com.elriro.auth.domain.models.sign_up.SignUpData
import com.elriro.auth.domain.models.sign_up.SignUpResult
import com.elriro.auth.domain.repository.SignUpRepository
import com.elriro.auth.data.models.request.sign_up.ConfirmSignUpRequest
import com.elriro.auth.data.models.request.sign_up.ConfirmSignUpRequestData
import com.elriro.auth.data.models.request.sign_up.SignUpRequest
import com.elriro.auth.data.models.request.sign_up.SignUpRequestData

import java.io.IOException

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.Response

class SignUpRepositoryImpl @Inject constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    internal val signUpApi: SignUpApi,
    private val userSettingsRepository: UserSettingsRepository
) : SignUpRepository {

    override suspend fun signUp(data: SignUpData): Flow<SignUpResult> {
        // The id is read once per call, before collection, and is passed to the request unchanged,
        // even when it is null.
        val clientId = userSettingsRepository.getClientId()

        return flow {
            try {
                // The email fills the request's username field and the user name fills its name
                // field. The password goes into both password and repeat. The call's return value
                // is not inspected.
                signUpApi.signUp(
                    SignUpRequest(
                        clientId = clientId,
                        data = SignUpRequestData(
                            username = data.email,
                            password = data.password,
                            repeat = data.password,
                            birthday = data.birthday,
                            name = data.username
                        )
                    )
                )
                emit(SignUpResult.Success)
            } catch (e: Exception) {
                // Any exception becomes NetworkRequestError, with "Unknown error" used when the
                // exception has no message.
                emit(SignUpResult.NetworkRequestError(e.message ?: "Unknown error"))
            }
        }.flowOn(coroutineDispatcher)
    }

    override suspend fun confirmSignUp(data: ConfirmSignUpData): Flow<ConfirmSignUpResult> {
        // Unlike signUp, this method sends a missing id as an empty string.
        val clientId = userSettingsRepository.getClientId() ?: EMPTY

        return flow {
            try {
                // toLong runs inside try, so a code such as "12a4" throws NumberFormatException
                // and is emitted as NetworkRequestError carrying that exception's message.
                val response = signUpApi.confirmSignUp(
                    ConfirmSignUpRequest(
                        clientId = clientId,
                        data = ConfirmSignUpRequestData(
                            username = data.email,
                            code = data.confirmationCode.toLong()
                        )
                    )
                )
                // A non-2xx response does not throw here, so it is classified by its status code
                // and error body.
                if (response.isSuccessful) {
                    emit(ConfirmSignUpResult.Success)
                } else {
                    emit(response.getSignUpErrorType())
                }
            } catch (e: Exception) {
                emit(ConfirmSignUpResult.NetworkRequestError(e.message ?: "Unknown error"))
            }
        }.flowOn(coroutineDispatcher)
    }

    /**
     * Any exception raised while parsing the error body reaches confirmSignUp's catch.
     */
    @Throws(IOException::class)
    private fun Response<Unit>.getSignUpErrorType(): ConfirmSignUpResult {
        val message = errorBody().parseError()
        // Only a 400 whose message contains INVALID_CODE_ERROR becomes InvalidCodeError. A 400
        // with no message is checked against an empty string and yields
        // NetworkRequestError("Unknown error"). A 500 carrying the same text keeps its message as
        // a NetworkRequestError.
        return when {
            code() == HTTP_BAD_REQUEST && (message ?: EMPTY).contains(INVALID_CODE_ERROR) ->
                ConfirmSignUpResult.InvalidCodeError

            else -> ConfirmSignUpResult.NetworkRequestError(message ?: "Unknown error")
        }
    }

    private companion object {
        private const val HTTP_BAD_REQUEST = 400
        const val INVALID_CODE_ERROR = "Invalid confirmation code"
        private const val EMPTY = ""
    }
}

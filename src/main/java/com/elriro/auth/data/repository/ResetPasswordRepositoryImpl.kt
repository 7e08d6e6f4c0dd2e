/*
 * Runs the three password-reset steps (request a reset code, confirm the code, set the new
 * password) against the remote API and turns each response into a result value. Each public method
 * reads the client id once, when it is called, and then returns a cold flow. Each time that flow
 * is collected, it builds the request, makes the call and emits exactly one result. Any exception
 * thrown while the request is built or sent becomes a NetworkRequestError carrying the exception
 * message. The two private helpers turn failed HTTP responses into specific error results by
 * matching text in the error body.
 */
package com.elriro.auth.data.repository

import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.elriro.auth.data.api.ResetPasswordApi
import com.elriro.auth.data.models.request.reset_password.ConfirmResetPasswordRequest
import com.elriro.auth.data.models.request.reset_password.ConfirmResetPasswordRequestData
import com.elriro.auth.data.models.request.reset_password.CreateNewPasswordRequest
import com.elriro.auth.data.models.request.reset_password.CreateNewPasswordRequestData
import com.elriro.auth.data.models.request.reset_password.ResetPasswordRequest
import com.elriro.auth.data.models.request.reset_password.ResetPasswordRequestData
import com.elriro.auth.data.util.parseError
import com.elriro.auth.domain.models.reset_password.ConfirmResetPasswordData
import com.elriro.auth.domain.models.reset_password.ConfirmResetPasswordResult
import com.elriro.auth.domain.models.reset_password.CreateNewPasswordData
import com.elriro.auth.domain.models.reset_password.CreateNewPasswordResult
import com.elriro.auth.domain.models.reset_password.ResetPasswordResult
import com.elriro.auth.domain.repository.ResetPasswordRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

class ResetPasswordRepositoryImpl @Inject constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val resetPasswordApi: ResetPasswordApi,
    private val userSettingsRepository: UserSettingsRepository
) : ResetPasswordRepository {

    override suspend fun resetPassword(email: String): Flow<ResetPasswordResult> {
        // The id is fetched when this suspend function runs, not when the flow is collected, so
        // collecting the flow again reuses the same value; here it is passed on as returned,
        // without a default.
        val clientId = userSettingsRepository.getClientId()
        return flow {
            try {
                val request = ResetPasswordRequest(
                    clientId, ResetPasswordRequestData(email)
                )
                val response = resetPasswordApi.resetPassword(request)
                when {
                    // Any 2xx status counts as success; all other statuses go to the error mapper.
                    response.isSuccessful -> emit(ResetPasswordResult.Success)
                    else -> emit(getResetPasswordErrorType(response))
                }
            } catch (e: Exception) {
                emit(ResetPasswordResult.NetworkRequestError(e.message ?: "Unknown error"))
            }
        }.flowOn(coroutineDispatcher)
    }

    override suspend fun confirmResetPassword(
        data: ConfirmResetPasswordData
    ): Flow<ConfirmResetPasswordResult> {
        // A missing client id is sent as an empty string.
        val clientId = userSettingsRepository.getClientId() ?: ""
        return flow {
            try {
                val request = ConfirmResetPasswordRequest(
                    clientId,
                    ConfirmResetPasswordRequestData(
                        data.email, data.confirmationCode.toLong()
                    )
                )
                val response = resetPasswordApi.confirmResetPassword(request)
                when {
                    response.isSuccessful -> emit(ConfirmResetPasswordResult.Success)
                    else -> emit(getConfirmResetPasswordErrorType(response))
                }
            } catch (e: Exception) {
                emit(ConfirmResetPasswordResult.NetworkRequestError(e.message ?: "Unknown error"))
            }
        }.flowOn(coroutineDispatcher)
    }

    override suspend fun createNewPassword(data: CreateNewPasswordData): Flow<CreateNewPasswordResult> {
        val clientId = userSettingsRepository.getClientId() ?: ""
        return flow {
            try {
                val request = CreateNewPasswordRequest(
                    clientId,
                    CreateNewPasswordRequestData(
                        data.email, data.confirmationCode!!.toLong(),
                        data.password, data.password,
                    )
                )
                resetPasswordApi.createNewPassword(request)
                // Success is emitted whenever the call returns without throwing; the response is
                // not inspected here.
                emit(CreateNewPasswordResult.Success)
                return@flow
            } catch (e: Exception) {
                emit(CreateNewPasswordResult.NetworkRequestError(e.message ?: "Unknown error"))
                return@flow
            }
        }.flowOn(coroutineDispatcher)
    }

    private fun getResetPasswordErrorType(response: Response<Unit>): ResetPasswordResult {
        val errorMessage = response.errorBody().parseError()
        return when {
            // Both conditions are required: a 400 whose body contains "Email not registered" maps
            // to UnknownEmailError, while a 404 with the same text, or a 400 with no parsable
            // body, falls through to NetworkRequestError.
            response.code() == 400 && (errorMessage ?: "").contains(UNKNOWN_EMAIL_ERROR) -> {
                ResetPasswordResult.UnknownEmailError
            }
            else -> {
                ResetPasswordResult.NetworkRequestError(errorMessage ?: "Unknown error")
            }
        }
    }

    private fun getConfirmResetPasswordErrorType(
        response: Response<Unit>
    ): ConfirmResetPasswordResult {
        val errorMessage = response.errorBody().parseError()
        return when {
            // This matches the same way as the email check: the status must be 400 and the body
            // must contain the constant text.
            response.code() == 400 && (errorMessage ?: "").contains(INVALID_CODE_ERROR) -> {
                ConfirmResetPasswordResult.InvalidCodeError
            }
            else -> {
                ConfirmResetPasswordResult.NetworkRequestError(errorMessage ?: "Unknown error")
            }
        }
    }

    private companion object {
        /**
         * These strings are matched as case-sensitive substrings of the parsed error message, so
         * the server wording must contain them exactly.
         */
        const val UNKNOWN_EMAIL_ERROR = "Email not registered"
        const val INVALID_CODE_ERROR = "Invalid confirmation code"
    }
}

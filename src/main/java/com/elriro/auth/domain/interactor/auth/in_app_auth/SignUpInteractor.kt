package com.elriro.auth.domain.interactor.auth.in_app_auth

import com.elriro.auth.domain.models.field.FieldCheckResult
import com.elriro.auth.domain.models.sign_up.ConfirmSignUpResult
import com.elriro.auth.domain.models.sign_up.SignUpData
import com.elriro.auth.domain.models.sign_up.SignUpResult
import kotlinx.coroutines.flow.Flow

/**
 * Holds what the in-app sign-up screens collect, and sends it.
 */
interface SignUpInteractor {
    val signUpData: SignUpData

    fun updateSignUpData(data: SignUpData)

    suspend fun checkIsUsernameUnique(username: String): Flow<FieldCheckResult>

    suspend fun checkIsEmailUnique(email: String): Flow<FieldCheckResult>

    /**
     * Sends the collected data; the server mails a confirmation code to the address.
     */
    suspend fun signUp(): Flow<SignUpResult>

    suspend fun confirmSignUp(confirmationCode: String): Flow<ConfirmSignUpResult>
}

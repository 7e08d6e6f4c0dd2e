/*
 * In-app sign-up and its confirmation, each as a flow of results. SignUpInteractorImpl passes the
 * collected data to signUp, then the same email and the typed code to confirmSignUp.
 */
package com.elriro.auth.domain.repository

import com.elriro.auth.domain.models.sign_up.ConfirmSignUpData
import com.elriro.auth.domain.models.sign_up.ConfirmSignUpResult
import com.elriro.auth.domain.models.sign_up.SignUpData
import com.elriro.auth.domain.models.sign_up.SignUpResult
import kotlinx.coroutines.flow.Flow

interface SignUpRepository {
    suspend fun signUp(data: SignUpData): Flow<SignUpResult>

    suspend fun confirmSignUp(data: ConfirmSignUpData): Flow<ConfirmSignUpResult>
}

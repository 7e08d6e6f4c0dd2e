/*
 * The three reset-password calls, each reported as a flow of results. ResetPasswordInteractorImpl
 * watches the confirm flow for Success so it can keep the email and code.
 */
package com.elriro.auth.domain.repository

import com.elriro.auth.domain.models.reset_password.ConfirmResetPasswordData
import com.elriro.auth.domain.models.reset_password.ConfirmResetPasswordResult
import com.elriro.auth.domain.models.reset_password.CreateNewPasswordData
import com.elriro.auth.domain.models.reset_password.CreateNewPasswordResult
import com.elriro.auth.domain.models.reset_password.ResetPasswordResult
import kotlinx.coroutines.flow.Flow

interface ResetPasswordRepository {
    suspend fun resetPassword(email: String): Flow<ResetPasswordResult>

    suspend fun confirmResetPassword(data: ConfirmResetPasswordData): Flow<ConfirmResetPasswordResult>

    /**
     * data.confirmationCode is null when no confirmation has succeeded before this call.
     */
    suspend fun createNewPassword(data: CreateNewPasswordData): Flow<CreateNewPasswordResult>
}

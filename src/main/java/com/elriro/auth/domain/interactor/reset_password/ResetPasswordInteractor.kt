package com.elriro.auth.domain.interactor.reset_password

import com.elriro.auth.domain.models.reset_password.ConfirmResetPasswordResult
import com.elriro.auth.domain.models.reset_password.CreateNewPasswordResult
import com.elriro.auth.domain.models.reset_password.ResetPasswordResult
import kotlinx.coroutines.flow.Flow

/**
 * The reset steps: the server mails a code to the address, the code is checked, then the new
 * password is sent with the address and code that passed.
 */
interface ResetPasswordInteractor {
    suspend fun resetPassword(email: String): Flow<ResetPasswordResult>

    suspend fun confirmResetPassword(email: String, confirmationCode: String): Flow<ConfirmResetPasswordResult>

    suspend fun createNewPassword(password: String): Flow<CreateNewPasswordResult>
}

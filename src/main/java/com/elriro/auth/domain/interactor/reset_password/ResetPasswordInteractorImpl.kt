/*
 * Passes the reset steps to ResetPasswordRepository and keeps the email and code of the last
 * successful confirmation, so the last step needs only the new password. The calls go in the order
 * resetPassword, confirmResetPassword, createNewPassword, and the state waits in this singleton
 * between them.
 */
package com.elriro.auth.domain.interactor.reset_password

import com.elriro.auth.domain.models.reset_password.ConfirmResetPasswordData
import com.elriro.auth.domain.models.reset_password.ConfirmResetPasswordResult
import com.elriro.auth.domain.models.reset_password.CreateNewPasswordData
import com.elriro.auth.domain.models.reset_password.CreateNewPasswordResult
import com.elriro.auth.domain.models.reset_password.ResetPasswordResult
import com.elriro.auth.domain.repository.ResetPasswordRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

@Singleton
class ResetPasswordInteractorImpl @Inject constructor(
    private val resetPasswordRepository: ResetPasswordRepository
) : ResetPasswordInteractor {

    /**
     * Null until a confirmation succeeds. Nothing here clears it after a new password is set.
     */
    @Volatile
    private var confirmed: ConfirmResetPasswordData? = null

    override suspend fun resetPassword(email: String): Flow<ResetPasswordResult> =
        resetPasswordRepository.resetPassword(email)

    override suspend fun confirmResetPassword(
        email: String,
        confirmationCode: String
    ): Flow<ConfirmResetPasswordResult> {
        val data = ConfirmResetPasswordData(email, confirmationCode)
        // onEach runs only while the caller collects. The value is stored only if the returned
        // flow is collected and yields Success. A failed attempt leaves the earlier value in
        // place.
        return resetPasswordRepository.confirmResetPassword(data).onEach {
            if (it is ConfirmResetPasswordResult.Success) confirmed = data
        }
    }

    /**
     * If confirmed is still null, orEmpty supplies the email and the code stays null, and the
     * repository decides what is sent.
     */
    override suspend fun createNewPassword(password: String): Flow<CreateNewPasswordResult> =
        resetPasswordRepository.createNewPassword(
            CreateNewPasswordData(
                email = confirmed?.email.orEmpty(),
                confirmationCode = confirmed?.confirmationCode,
                password = password
            )
        )
}

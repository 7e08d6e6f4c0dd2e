/*
 * Inputs and outcomes of the reset-password steps. Codes are kept as the typed String here, while
 * the request bodies carry them as Long.
 */
package com.elriro.auth.domain.models.reset_password

data class ConfirmResetPasswordData(
    val email: String,
    val confirmationCode: String
)

/**
 * The code is nullable because ResetPasswordInteractorImpl fills it from the last successful
 * confirmation, and there may be none.
 */
data class CreateNewPasswordData(
    val email: String,
    val confirmationCode: String?,
    val password: String
)

sealed class ResetPasswordResult {
    object Success : ResetPasswordResult()
    object UnknownEmailError : ResetPasswordResult()
    data class NetworkRequestError(val message: String) : ResetPasswordResult()
}

sealed class ConfirmResetPasswordResult {
    object Success : ConfirmResetPasswordResult()
    /**
     * Kept apart from NetworkRequestError, so a wrong code can be told apart from a failed
     * request.
     */
    object InvalidCodeError : ConfirmResetPasswordResult()
    data class NetworkRequestError(val message: String) : ConfirmResetPasswordResult()
}

sealed class CreateNewPasswordResult {
    object Success : CreateNewPasswordResult()
    data class NetworkRequestError(val message: String) : CreateNewPasswordResult()
}

/*
 * Inputs and outcomes of in-app sign-up and of the code confirmation that follows it.
 */
package com.elriro.auth.domain.models.sign_up

/**
 * Filled step by step by the in-app sign-up screens.
 */
data class SignUpData(
    val email: String = "",
    val password: String = "",
    val username: String? = null,
    val birthday: Int? = null
)

/**
 * Built by SignUpInteractorImpl from the stored sign-up email and the code the user typed.
 */
data class ConfirmSignUpData(
    val email: String,
    val confirmationCode: String
)

sealed class SignUpResult {
    object Success : SignUpResult()
    data class NetworkRequestError(val message: String) : SignUpResult()
}

sealed class ConfirmSignUpResult {
    object Success : ConfirmSignUpResult()
    /**
     * A wrong code, kept apart from a failed request, which carries its message.
     */
    object InvalidCodeError : ConfirmSignUpResult()
    data class NetworkRequestError(val message: String) : ConfirmSignUpResult()
}

/*
 * Outcomes of password sign-in: success, a wrong password, an unknown account, or a failed request
 * with its message.
 */
package com.elriro.auth.domain.models.auth

sealed class SignInResult {
    object Success : SignInResult()
    object InvalidPasswordError : SignInResult()
    object UnknownEmailOrUsernameError : SignInResult()
    data class NetworkRequestError(val message: String) : SignInResult()
}

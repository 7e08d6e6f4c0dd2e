/*
 * Outcome of sign-out: success, or a failed request carrying its message.
 */
package com.elriro.auth.domain.models.auth

sealed class SignOutResult {
    object Success : SignOutResult()
    data class NetworkRequestError(val message: String) : SignOutResult()
}

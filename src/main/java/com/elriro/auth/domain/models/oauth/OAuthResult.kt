/*
 * Result of an OAuth sign-in or sign-up. AuthInteractorImpl maps it to OAuthEvent and drops the
 * message.
 */
package com.elriro.auth.domain.models.oauth

sealed class OAuthResult {
    object Success : OAuthResult()
    data class NetworkRequestError(val message: String) : OAuthResult()
}

/*
 * Whether a provider account already has an app account. NotSignedUp makes AuthInteractorImpl keep
 * the data for sign-up.
 */
package com.elriro.auth.domain.models.oauth

sealed class UserCheckResult {
    object SignedUp : UserCheckResult()
    object NotSignedUp : UserCheckResult()
    data class NetworkRequestError(val message: String) : UserCheckResult()
}

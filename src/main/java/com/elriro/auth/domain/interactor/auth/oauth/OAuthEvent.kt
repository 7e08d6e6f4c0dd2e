package com.elriro.auth.domain.interactor.auth.oauth

/**
 * The outcome of an OAuth attempt: signed in or up, no account yet for this provider account, or
 * a failed request.
 */
sealed class OAuthEvent {
    object Success : OAuthEvent()
    object UserNotSignedUp : OAuthEvent()
    object Error : OAuthEvent()
}

package com.elriro.auth.domain.interactor.auth

/**
 * How the user signs in or up: with the app's own account or with a provider.
 */
enum class AuthOption {
    IN_APP,
    OAUTH_GOOGLE,
    OAUTH_FACEBOOK
}

/*
 * Chooses the provider for the OAuth field checks. AuthInteractorImpl chooses with AuthOption
 * instead.
 */
package com.elriro.auth.domain.models.oauth

enum class OAuthOption {
    GOOGLE,
    FACEBOOK
}

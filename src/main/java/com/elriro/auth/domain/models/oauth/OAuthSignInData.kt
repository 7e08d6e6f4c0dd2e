/*
 * The provider token and provider user id that AuthInteractorImpl sends to sign in an existing
 * account.
 */
package com.elriro.auth.domain.models.oauth

data class OAuthSignInData(
    val token: String,
    val userId: String
)

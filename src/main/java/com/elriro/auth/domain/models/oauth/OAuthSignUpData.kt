package com.elriro.auth.domain.models.oauth

/**
 * The provider's token and user id, then the birth year and username the user picks.
 */
data class OAuthSignUpData(
    val token: String = "",
    val userId: String = "",
    val username: String? = null,
    val birthday: Int? = null
)

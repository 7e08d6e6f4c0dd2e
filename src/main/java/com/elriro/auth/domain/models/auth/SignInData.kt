package com.elriro.auth.domain.models.auth

/**
 * One of email or username names the account.
 */
data class SignInData(
    val email: String?,
    val username: String?,
    val password: String
)

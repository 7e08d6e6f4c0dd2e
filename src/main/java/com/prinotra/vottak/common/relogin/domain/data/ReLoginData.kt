/*
 * The token pair a successful relogin yields, both non-null.
 */
package com.prinotra.vottak.common.relogin.domain.data

data class ReLoginData(
    val token: String,
    val refreshToken: String,
)

/*
 * What a relogin sends: the client id and its refresh token.
 */
package com.prinotra.vottak.common.relogin.domain.data

data class ReLoginParams(
    val clientId: String,
    val refreshToken: String,
)

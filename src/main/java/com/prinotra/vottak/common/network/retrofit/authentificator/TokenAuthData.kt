package com.prinotra.vottak.common.network.retrofit.authentificator

import com.prinotra.vottak.common.relogin.domain.data.ReLoginData

/**
 * The last relogin and when it happened. For VALID_MS afterwards, other requests that got a 401
 * with the old token take this result instead of asking again.
 */
data class TokenAuthData(
    val timeStamp: Long = 0L,
    val reLoginData: ReLoginData? = null,
) {
    fun isValid(): Boolean =
        reLoginData != null && System.currentTimeMillis() - timeStamp < VALID_MS

    private companion object {
        const val VALID_MS = 10_000L
    }
}

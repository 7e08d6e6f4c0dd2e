/*
 * Exchanges a refresh token for new tokens, suspending until the server answers or the call fails.
 */
package com.prinotra.vottak.common.relogin.domain

import com.prinotra.vottak.common.relogin.domain.data.ReLoginParams
import com.prinotra.vottak.common.relogin.domain.data.ReLoginResult

interface ReLoginRepository {
    suspend fun reLoginSync(reLoginParams: ReLoginParams): ReLoginResult
}

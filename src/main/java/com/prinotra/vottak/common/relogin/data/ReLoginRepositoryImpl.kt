/*
 * Maps the relogin call to one of three results: Success with the new pair, Error with the HTTP
 * code, or ErrorClient when no answer came. Apart from cancellation it never throws.
 */
package com.prinotra.vottak.common.relogin.data

import com.prinotra.vottak.common.relogin.data.api.ReLoginApi
import com.prinotra.vottak.common.relogin.data.api.ReLoginRequest
import com.prinotra.vottak.common.relogin.domain.ReLoginRepository
import com.prinotra.vottak.common.relogin.domain.data.ReLoginData
import com.prinotra.vottak.common.relogin.domain.data.ReLoginParams
import com.prinotra.vottak.common.relogin.domain.data.ReLoginResult
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * Trades the refresh token for a new token pair. It goes through the client without the
 * authenticator, so a refused refresh can't start another one.
 */
class ReLoginRepositoryImpl @Inject constructor(
    private val reLoginApi: ReLoginApi,
) : ReLoginRepository {

    override suspend fun reLoginSync(reLoginParams: ReLoginParams): ReLoginResult {
        val response = try {
            reLoginApi.reLogin(ReLoginRequest(reLoginParams.clientId, reLoginParams.refreshToken))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return ReLoginResult.ErrorClient
        }
        val body = response.body()
        // A 2xx answer missing either token is an error too. For example, a 200 with only token
        // gives Error(200).
        if (!response.isSuccessful || body?.token == null || body.refreshToken == null) {
            return ReLoginResult.Error(response.code())
        }
        // The check above smart-casts both tokens to non-null.
        return ReLoginResult.Success(ReLoginData(body.token, body.refreshToken))
    }
}

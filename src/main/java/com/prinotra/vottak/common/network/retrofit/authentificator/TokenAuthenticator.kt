/*
 * Answers OkHttp authentication challenges by refreshing the access token with the stored refresh
 * token and rebuilding the failed request. authenticate holds a mutex so concurrent failures run
 * one at a time. The first caller refreshes through requestData and caches the result with a
 * timestamp in tokenAuthData, and later callers reuse it while isValid holds. getRequest saves the
 * new tokens, or clears both when the refresh failed, and sets or strips the Authorization header
 * to match.
 */
package com.prinotra.vottak.common.network.retrofit.authentificator

import com.prinotra.vottak.common.relogin.domain.ReLoginRepository
import com.prinotra.vottak.common.relogin.domain.data.ReLoginData
import com.prinotra.vottak.common.relogin.domain.data.ReLoginParams
import com.prinotra.vottak.common.relogin.domain.data.ReLoginResult
import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.prinotra.vottak.user.settings.repository.save.UserSettingsRepositoryChange
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

@Singleton
class TokenAuthenticator @Inject constructor(
    private val userSettingsRepositoryChange: UserSettingsRepositoryChange,
    private val reLoginRepository: ReLoginRepository,
    private val userSettingsRepository: UserSettingsRepository
) : Authenticator {
    /**
     * Serializes authenticate calls so that parallel failures lead to a single re-login rather
     * than one each.
     */
    private val mutex = Mutex()
    private var tokenAuthData = TokenAuthData()
    var job: Deferred<ReLoginData?>? = null

    override fun authenticate(route: Route?, response: Response): Request? {
        // runBlocking holds the OkHttp calling thread until the refresh finishes, because
        // authenticate must return its request synchronously.
        return runBlocking {
            return@runBlocking mutex.withLock {
                if (tokenAuthData.isValid()) {
                    return@withLock getRequest(tokenAuthData.reLoginData, response)
                }

                // With a blank refresh token there is nothing to refresh with, so null tells
                // OkHttp to stop retrying and hand back the failed response.
                if (isRefreshTokenEmpty().not()) {
                    val loginData = requestData()
                    tokenAuthData = tokenAuthData.copy(
                        timeStamp = System.currentTimeMillis(),
                        reLoginData = loginData,
                    )
                    return@withLock getRequest(loginData, response)
                }

                return@withLock null
            }
        }
    }

    private fun getRequest(reLoginData: ReLoginData?, response: Response): Request {
        return if (reLoginData != null) {
            userSettingsRepositoryChange.saveAuthToken(reLoginData.token)
            userSettingsRepositoryChange.saveRefreshToken(reLoginData.refreshToken)

            response.request.newBuilder()
                .header("Authorization", "Bearer ${reLoginData.token}")
                .build()
        } else {
            // A failed refresh wipes both stored tokens, and the request is sent once more without
            // credentials.
            userSettingsRepositoryChange.saveAuthToken(null)
            userSettingsRepositoryChange.saveRefreshToken(null)

            response.request.newBuilder()
                .removeHeader("Authorization")
                .build()
        }
    }

    private suspend fun requestData(repeat: Int = 0): ReLoginData? = coroutineScope {

        // At most two re-login attempts
        if (repeat >= 2) return@coroutineScope null
        if (isRefreshTokenEmpty()) return@coroutineScope null

        when (val newTokenResult = reLoginRepository.reLoginSync(
            ReLoginParams(
                clientId = userSettingsRepository.getClientId(),
                refreshToken = userSettingsRepository.getRefreshToken()
            )
        )) {
            is ReLoginResult.Error -> {
                // A 400 ends the attempts at once, while any other Error or an ErrorClient
                // retries. For example, a 500 on repeat 0 followed by an ErrorClient on repeat 1
                // reaches repeat 2 and yields null.
                if (newTokenResult.code == 400) {
                    null
                } else {
                    requestData(repeat + 1)
                }
            }

            is ReLoginResult.ErrorClient -> {
                requestData(repeat + 1)
            }

            is ReLoginResult.Success -> {
                newTokenResult.reLoginData
            }
        }
    }

    private fun isRefreshTokenEmpty() =
        userSettingsRepository.getRefreshToken().isBlank()
}

/*
 * Reads the token from user settings on every request, so a refreshed token takes effect at once
 * without rebuilding the client.
 */
package com.prinotra.vottak.common.network.interceptors.changeUri

import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the signed-in user's token as a Bearer Authorization header.
 */
class AuthInterceptor @Inject constructor(
    private val userSettingsRepository: UserSettingsRepository,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val token = userSettingsRepository.authToken
        // A null, empty or blank token leaves the request untouched, so requests made before
        // sign-in go out without the header.
        val request = if (token.isNullOrBlank()) {
            chain.request()
        } else {
            // header replaces any Authorization value already on the request rather than adding a
            // second one.
            chain.request().newBuilder().header("Authorization", "Bearer $token").build()
        }
        return chain.proceed(request)
    }
}

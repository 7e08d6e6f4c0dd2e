/*
 * Fetches the signed-in user's premium status from the backend on the injected dispatcher and
 * wraps it as Success or Error. The authorization check runs first, so no request is made for a
 * user who is not signed in. Otherwise the client id is sent in a PaywallStatusRequest, and the
 * response body is mapped with PremiumStatusMapper.
 */
package com.elriro.component.paywall.data

import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.elriro.component.paywall.data.api.PremiumApi
import com.elriro.component.paywall.data.mapper.PremiumStatusMapper
import com.elriro.component.paywall.data.request.PaywallStatusRequest
import com.elriro.component.paywall.domain.status.PremiumStatusRepository
import com.elriro.component.paywall.domain.status.PremiumStatusResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

internal class PremiumStatusRepositoryImpl @Inject constructor(
    private val premiumApi: PremiumApi,
    private val premiumStatusMapper: PremiumStatusMapper,
    private val dispatcher: CoroutineDispatcher,
    private val userSettingsRepository: UserSettingsRepository,
) : PremiumStatusRepository {
    override suspend fun getStatus(): PremiumStatusResult = withContext(dispatcher) {
        if (userSettingsRepository.isAuthorized().not()) {
            return@withContext PremiumStatusResult.Error(Exception("user not authorized"))
        }
        // Any exception from reading the client id, the API call, the body() null assertion or the
        // mapper becomes an Error result rather than propagating.
        try {
            val clientId = userSettingsRepository.getClientId()
            val response = premiumApi.getStatus(PaywallStatusRequest(clientId))

            PremiumStatusResult.Success(
                premiumStatus = premiumStatusMapper.map(response.body()!!),
            )
        } catch (e: Exception) {
            PremiumStatusResult.Error(e)
        }
    }
}

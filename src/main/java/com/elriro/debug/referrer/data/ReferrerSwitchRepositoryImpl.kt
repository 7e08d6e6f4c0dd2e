/*
 * Runs the referrer switch request on the injected dispatcher. It reads the client id from user
 * settings, wraps it in a request, sends it through the API and maps the response into a Success
 * result. Any Exception raised along the way is returned as an Error result instead of being
 * thrown.
 */
package com.elriro.debug.referrer.data

import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.elriro.debug.referrer.data.api.ReferrerSwitchApi
import com.elriro.debug.referrer.data.api.pojo.RefSwitchRequest
import com.elriro.debug.referrer.data.mapper.RefResponseMapper
import com.elriro.debug.referrer.domain.ReferrerSwitchRepository
import com.elriro.debug.referrer.domain.param.ReferrerSwitchResult
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class ReferrerSwitchRepositoryImpl @Inject constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val referrerSwitchApi: ReferrerSwitchApi,
    private val userSettingsRepository: UserSettingsRepository,
    private val refResponseMapper: RefResponseMapper,
) : ReferrerSwitchRepository {
    override suspend fun switchReferrer(): ReferrerSwitchResult = withContext(coroutineDispatcher) {
        try {
            val clientId = userSettingsRepository.getClientId()
            val refSwitchRequest = RefSwitchRequest(clientId)
            // The mapper's output is passed straight into the Success constructor, so Success
            // holds the mapped API response.
            referrerSwitchApi.switchReferrer(refSwitchRequest)
                .let(refResponseMapper::map)
                .run(ReferrerSwitchResult::Success)
        } catch (error: Exception) {
            ReferrerSwitchResult.Error(error)
        }
    }
}

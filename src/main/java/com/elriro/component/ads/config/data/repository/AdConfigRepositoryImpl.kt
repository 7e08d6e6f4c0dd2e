/*
 * Fetches the ad configuration for the stored client id and keeps the first successful mapping for
 * the singleton's lifetime. A mutex makes concurrent callers wait in turn, so one caller's cached
 * result is seen by the next instead of each starting its own request.
 */
package com.elriro.component.ads.config.data.repository

import com.elriro.component.ads.config.data.api.AdConfigApi
import com.elriro.component.ads.config.data.mapper.ConfigResponseMapper
import com.elriro.component.ads.config.data.request.AdConfigRequest
import com.elriro.component.ads.config.data.response.ConfigAdResponse
import com.elriro.component.ads.config.domain.AdConfigRepository
import com.elriro.component.ads.config.domain.params.AdsConfiguration
import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Asks the server once per process. Until an answer comes, each call asks again and meanwhile gets
 * the AdMob fallbacks alone.
 */
@Singleton
internal class AdConfigRepositoryImpl @Inject constructor(
    private val adConfigApi: AdConfigApi,
    private val configResponseMapper: ConfigResponseMapper,
    private val userSettingsRepository: UserSettingsRepository,
    private val dispatcher: CoroutineDispatcher,
) : AdConfigRepository {

    private val mutex = Mutex()
    private var configuration: AdsConfiguration? = null

    /**
     * The injected dispatcher runs the request and mapping, so a caller on the main thread does
     * not block.
     */
    override suspend fun getAdsConfiguration(): AdsConfiguration = withContext(dispatcher) {
        mutex.withLock {
            // A null cache falls through to the request; a failing getClientId, request or mapping
            // all land in the catch.
            configuration ?: try {
                val response = adConfigApi.getAdConfig(AdConfigRequest(userSettingsRepository.getClientId()))
                configResponseMapper.map(response).also { configuration = it }
            } catch (e: Exception) {
                // The fallback is mapped from a response with both parts null and is not stored,
                // so the next call asks the server again.
                configResponseMapper.map(ConfigAdResponse(adPlacement = null, adFormat = null))
            }
        }
    }
}

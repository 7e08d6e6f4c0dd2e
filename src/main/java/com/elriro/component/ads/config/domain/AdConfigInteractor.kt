/*
 * Hands out the ads configuration by delegating to AdConfigRepository, and exposes the injected
 * AdBatchConfiguration as a public property for reporting bad entries.
 */
package com.elriro.component.ads.config.domain

import com.elriro.component.ads.config.domain.batch.AdBatchConfiguration
import com.elriro.component.ads.config.domain.params.AdsConfiguration
import javax.inject.Inject

class AdConfigInteractor @Inject constructor(
    private val adConfigRepository: AdConfigRepository,
    val adBatchConfiguration: AdBatchConfiguration,
) {
    suspend fun getAdsConfiguration(): AdsConfiguration = adConfigRepository.getAdsConfiguration()
}

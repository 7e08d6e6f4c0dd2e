/*
 * Suspending source of the full ads configuration, one placement per field.
 */
package com.elriro.component.ads.config.domain

import com.elriro.component.ads.config.domain.params.AdsConfiguration

interface AdConfigRepository {
    suspend fun getAdsConfiguration(): AdsConfiguration
}

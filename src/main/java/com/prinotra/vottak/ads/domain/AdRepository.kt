/*
 * Contract for a per-platform ad source whose loadAd yields a stream of AdsData results.
 */
package com.prinotra.vottak.ads.domain

import com.prinotra.vottak.ads.domain.result.AdsData
import com.elriro.component.ads.config.domain.params.AdPlatform
import kotlinx.coroutines.flow.Flow

/**
 * Each implementation serves one AdPlatform.
 */
interface AdRepository {
    val platform: AdPlatform
    /**
     * Suspends before returning the flow, so it must be called from a coroutine.
     */
    suspend fun loadAd(): Flow<AdsData>
}

package com.prinotra.vottak.ads.domain.usecase

import com.prinotra.vottak.ads.domain.result.AdResult
import kotlinx.coroutines.flow.Flow

/**
 * Loads the ads of one placement; which one is told apart by the names below.
 */
interface LoadAdUseCase {
    operator fun invoke(): Flow<AdResult>

    companion object {
        const val START_APP = "startApp"
        const val FEED = "feed"
    }
}

package com.prinotra.vottak.ads.domain

import com.prinotra.vottak.ads.domain.result.AdsData

/**
 * Where one repository of a priority list stands.
 */
sealed class LoadStatus {
    object Loading : LoadStatus()
    object Loaded : LoadStatus()
    data class Error(val data: AdsData) : LoadStatus()
}

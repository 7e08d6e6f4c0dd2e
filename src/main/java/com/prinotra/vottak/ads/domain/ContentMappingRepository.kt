/*
 * Supplies the base AdRequest builder; the rewarded repository builds its load request from it.
 */
package com.prinotra.vottak.ads.domain

import com.google.android.gms.ads.AdRequest

interface ContentMappingRepository {
    fun getDefaultAdRequestBuilder(): AdRequest.Builder
}

/*
 * Supplies a new, unconfigured AdMob AdRequest.Builder on every call to whatever injects
 * ContentMappingRepository.
 */
package com.elriro.component.ads.implement.mapping

import com.google.android.gms.ads.AdRequest
import com.prinotra.vottak.ads.domain.ContentMappingRepository
import javax.inject.Inject

class ContentMappingRepositoryImpl @Inject constructor(): ContentMappingRepository {

    override fun getDefaultAdRequestBuilder(): AdRequest.Builder = AdRequest.Builder()
}

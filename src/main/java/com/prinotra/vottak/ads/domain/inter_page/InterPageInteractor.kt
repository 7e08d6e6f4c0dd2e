/*
 * loadAd clears the stored ad and stops with NotAllowed when the ad manager forbids loading.
 * Otherwise it builds repositories from the placement's configs and collects their merged events.
 * Each event updates the stored ad before it is mapped to an AdResult for the caller, and getAd
 * reads the stored ad from any thread.
 */
package com.prinotra.vottak.ads.domain.inter_page

import com.elriro.component.ads.config.domain.AdConfigInteractor
import com.prinotra.vottak.ads.domain.AdFactory
import com.prinotra.vottak.ads.domain.AdManager
import com.prinotra.vottak.ads.domain.createRepositories
import com.prinotra.vottak.ads.domain.events.event.AdEvent
import com.prinotra.vottak.ads.domain.result.AdResult
import com.prinotra.vottak.ads.domain.result.AdsData
import com.prinotra.vottak.ads.domain.result.toAdResult
import com.prinotra.vottak.ads.domain.toFlow
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Loads the InterPage placement's ads by priority and keeps the loaded one until it is shown.
 */
class InterPageInteractor @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val adManager: AdManager,
    private val adConfigInteractor: AdConfigInteractor,
    private val adFactory: AdFactory,
) {
    /**
     * Volatile because the field is written on the flow's dispatcher and read through getAd on the
     * caller's thread.
     */
    @Volatile
    private var adsData: AdsData? = null

    fun getAd(): AdsData? = adsData

    fun loadAd(): Flow<AdResult> = flow {
        // Cleared first, so getAd returns null while a new load runs and when loading is not
        // allowed.
        adsData = null
        if (!adManager.canLoadAd()) {
            emit(AdResult.NotAllowed)
            return@flow
        }
        val configs = adConfigInteractor.getAdsConfiguration().interPage.configs
        val repositories = adConfigInteractor.createRepositories(adFactory, configs)
        emitAll(
            repositories.toFlow(dispatcher)
                .onEach {
                    when (it.adEvent) {
                        is AdEvent.AdLoaded -> adsData = it
                        // After the ad is opened, records an impression or fails to show, getAd
                        // returns null until a later AdLoaded stores a new one. AdFailed leaves
                        // the field as it is.
                        AdEvent.AdOpened, AdEvent.AdImpression, AdEvent.AdShowError -> adsData = null
                        else -> Unit
                    }
                }
                .map { it.toAdResult() }
        )
    }.flowOn(dispatcher)
}

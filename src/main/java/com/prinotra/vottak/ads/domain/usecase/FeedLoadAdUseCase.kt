/*
 * Loads one feed ad. Unless the ad manager forbids loading, it builds repositories from the fsn
 * entry's configs and streams their events as AdResult values. The checks, the config read and the
 * repositories' flow all use the injected dispatcher.
 */
package com.prinotra.vottak.ads.domain.usecase

import com.elriro.component.ads.config.domain.AdConfigInteractor
import com.prinotra.vottak.ads.domain.AdFactory
import com.prinotra.vottak.ads.domain.AdManager
import com.prinotra.vottak.ads.domain.createRepositories
import com.prinotra.vottak.ads.domain.result.AdResult
import com.prinotra.vottak.ads.domain.result.toAdResult
import com.prinotra.vottak.ads.domain.toFlow
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * One ad of the feed: once ads may load, the Feed placement's ads by priority.
 */
class FeedLoadAdUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val adManager: AdManager,
    private val adConfigInteractor: AdConfigInteractor,
    private val adFactory: AdFactory,
) : LoadAdUseCase {

    override fun invoke(): Flow<AdResult> = flow {
        // This is checked on each collection. When loading is not allowed, the flow emits only
        // NotAllowed and completes.
        if (!adManager.canLoadAd()) {
            emit(AdResult.NotAllowed)
            return@flow
        }
        val configs = adConfigInteractor.getAdsConfiguration().fsn.configs
        val repositories = adConfigInteractor.createRepositories(adFactory, configs)
        // Every repository event is mapped one to one, so callers see Success, Error, ShowError or
        // an Action for each event.
        emitAll(repositories.toFlow(dispatcher).map { it.toAdResult() })
    }.flowOn(dispatcher)
}

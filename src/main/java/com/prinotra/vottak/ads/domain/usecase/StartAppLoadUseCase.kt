/*
 * Loads the app-open ad. Unless the ad manager forbids loading, it builds repositories from the
 * startApp entry's configs and streams their events as AdResult values. The check and the config
 * read run on the injected dispatcher, while the repositories' flow is built with the main
 * dispatcher.
 */
package com.prinotra.vottak.ads.domain.usecase

import com.elriro.component.ads.config.domain.AdConfigInteractor
import com.elriro.component.paywall.domain.PaywallInteractor
import com.prinotra.vottak.ads.domain.AdFactory
import com.prinotra.vottak.ads.domain.AdManager
import com.prinotra.vottak.ads.domain.createRepositories
import com.prinotra.vottak.ads.domain.result.AdResult
import com.prinotra.vottak.ads.domain.result.toAdResult
import com.prinotra.vottak.ads.domain.toFlow
import com.prinotra.vottak.core.coroutine.MainDispatcher
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * The app-open ad of the launch: once ads may load, the StartApp placement's ads by priority.
 */
class StartAppLoadUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    @MainDispatcher private val dispatcherMain: CoroutineDispatcher,
    private val adManager: AdManager,
    private val adConfigInteractor: AdConfigInteractor,
    private val adFactory: AdFactory,
    private val paywallInteractor: PaywallInteractor,
) : LoadAdUseCase {

    override fun invoke(): Flow<AdResult> = flow {
        // Each collection checks again. When loading is forbidden, the caller gets only
        // NotAllowed.
        if (!adManager.canLoadAd()) {
            emit(AdResult.NotAllowed)
            return@flow
        }
        val configs = adConfigInteractor.getAdsConfiguration().startApp.configs
        val repositories = adConfigInteractor.createRepositories(adFactory, configs)
        // toFlow receives the main dispatcher here, while the feed use case passes its own
        // dispatcher. The flowOn below applies to the check and the config read above.
        emitAll(repositories.toFlow(dispatcherMain).map { it.toAdResult() })
    }.flowOn(dispatcher)
}

/*
 * Decides when a premium promo may be placed in the feed, based on how many ads have been shown.
 * The init block collects paywall status on the given dispatcher. Premium users have every counter
 * listener removed, and non-premium users get the listeners registered. When a listener fires, it
 * sets canIncludePromo and may move the promo closer. Callers read canIncludePromo and offset,
 * insert the promo, and then call onPromoIncluded to clear the flag until the next ad count
 * triggers. onPromoShown reports the promo animation once per feed position.
 */
package com.elriro.component.video.content.domain.interactor.include

import com.prinotra.vottak.ads.domain.counter.AdsShownCounter
import com.prinotra.vottak.ads.domain.counter.CounterParams
import com.prinotra.vottak.ads.domain.events.event.AdEventType
import com.prinotra.vottak.user.settings.repository.AppLaunchCountRepository
import com.elriro.component.paywall.domain.PaywallInteractor
import com.elriro.component.paywall.event.domain.PaywallEvent
import com.elriro.component.paywall.event.domain.PaywallEventRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PremiumPromosIncludeInteractor @Inject constructor(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val appLaunchCountRepository: AppLaunchCountRepository,
    private val adsShownCounter: AdsShownCounter,
    private val paywallInteractor: PaywallInteractor,
    private val paywallEventRepository: PaywallEventRepository,
) {

    var canIncludePromo: Boolean = false
        private set
    /**
     * Distance from the current item at which the promo goes. It starts at 2 and is changed only
     * by calibrateOffset.
     */
    var offset: Int = DEFAULT_PROMO_ITEM_OFFSET
        private set
    /**
     * Stops setupListeners from registering the counter listeners more than once per instance,
     * even if the paywall status emits non-premium many times.
     */
    private var isListenersSetup = false
    /**
     * Feed positions whose promo animation has already been reported.
     */
    private val animationPositions = mutableSetOf<Int>()

    init {
        val scope = CoroutineScope(coroutineDispatcher)
        scope.launch {
            paywallInteractor.paywallStatus.collect {
                if (it.isPremium) adsShownCounter.removeAllListeners() else setupListeners()
            }
        }
    }

    private fun calibrateOffset(lastAdEventType: AdEventType) {
        // After an FSN ad the promo goes one item ahead instead of two. Other event types leave
        // the offset as it is, so once it is set to 1 it stays 1.
        if (lastAdEventType == AdEventType.FSN) offset = 1
    }

    fun onPromoIncluded() {
        canIncludePromo = false
    }

    fun onPromoShown(position: Int) {
        // The AnimationShowed event is sent at most once for each position during the life of this
        // instance.
        if (animationPositions.contains(position)) return
        paywallEventRepository.sendEvent(PaywallEvent.AnimationShowed())
        animationPositions.add(position)
    }

    private fun setupListeners() {
        if (isListenersSetup) return
        // The early trigger, after 1 ad, is registered only on the first app launch. On later
        // launches only the 5-ad listener below is set.
        if (appLaunchCountRepository.getAppLaunchCount() == 1) {
            adsShownCounter
                .setCountListener(
                    CounterParams(
                        countLimit = FIRST_INSERTION_AD_COUNT,
                        listener = { calibrateOffset(it); canIncludePromo = true },
                        lastAdEventCheck = listOf(AdEventType.APP_OPEN, AdEventType.INTERSTITIAL),
                    ),
                )
        }
        adsShownCounter
            .setCountListener(
                CounterParams(
                    countLimit = SECOND_INSERTION_AD_COUNT,
                    listener = { calibrateOffset(it); canIncludePromo = true },
                    lastAdEventCheck = listOf(AdEventType.APP_OPEN),
                    nextAdEventCheck = listOf(AdEventType.INTERSTITIAL),
                ),
            )

        isListenersSetup = true
    }

    companion object {
        const val FIRST_INSERTION_AD_COUNT = 1
        const val SECOND_INSERTION_AD_COUNT = 5
        const val DEFAULT_PROMO_ITEM_OFFSET = 2
        const val IS_ENABLED = false
    }
}

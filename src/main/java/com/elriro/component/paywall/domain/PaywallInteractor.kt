/*
 * Combines purchases, premium status and available subscriptions into one replayed PaywallInfo
 * stream. On construction it starts collectors that fold the latest purchase into that stream and
 * record the token of the latest purchase error for retryPurchase. loadPaywallInfo checks new
 * purchases, resolves the premium status from cache or repository, and then loads subscriptions
 * for that status. Updates go through emitValue, which merges non-null fields into the last
 * replayed value, while login and logout reset the stream by emitting an empty PaywallInfo
 * directly.
 */
package com.elriro.component.paywall.domain

import com.elriro.component.paywall.domain.purchases.PurchaseError
import com.elriro.component.paywall.domain.purchases.PurchaseRepository
import com.elriro.component.paywall.domain.status.PremiumStatus
import com.elriro.component.paywall.domain.status.PremiumStatusRepository
import com.elriro.component.paywall.domain.status.PremiumStatusResult
import com.elriro.component.paywall.domain.subscription.SubscriptionLoadResult
import com.elriro.component.paywall.domain.subscription.SubscriptionRepository
import com.elriro.component.paywall.domain.subscription.info.SubscriptionInfo

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@Singleton
class PaywallInteractor @Inject constructor(
    private val purchaseRepository: PurchaseRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val premiumStatusRepository: PremiumStatusRepository,
    private val dispatcher: CoroutineDispatcher,
) {

    /**
     * Holds the token of the most recent purchase error; nothing in this class resets it.
     */
    private var latestPurchaseToken: String? = null

    /**
     * With replay = 1, replayCache holds the current state that emitValue and checkPremiumInfo
     * read back, and it is empty until the first emission.
     */
    private val _paywallStatus: MutableSharedFlow<PaywallInfo> = MutableSharedFlow(replay = 1)
    val paywallStatus: Flow<PaywallInfo> = _paywallStatus.asSharedFlow()

    val purchaseErrorFlow: Flow<PurchaseError> = purchaseRepository.getPurchaseError()

    init {
        CoroutineScope(dispatcher).launch {
            launch {
                // For example, statuses expiring at 100 and 200 give the one at 200; if no status
                // has a subscription, nothing is emitted.
                purchaseRepository.getPurchaseFlow().collect { status ->
                    // Keep the purchased status whose subscription expires last
                    status.filter { it.subscription != null }
                        .maxByOrNull { it.subscription!!.expireAt }
                        ?.let { status ->
                            emitValue(premiumStatus = status)
                        }
                }
            }
            launch {
                purchaseErrorFlow.collect { purchaseError ->
                    latestPurchaseToken = purchaseError.purchaseToken
                }
            }
        }
    }

    suspend fun loadPaywallInfo(onError: () -> Unit) {
        // The store's owned subscriptions are verified first, so a paid one counts in the status.
        purchaseRepository.checkNewPurchases()
        loadSubscriptions(
            onError = onError,
            info = checkPremiumInfo()
        )
    }

    suspend fun onLogIn(onError: () -> Unit) {
        // Clearing the cached premium status makes checkPremiumInfo query the repository again
        // instead of reusing the previous user's status.
        _paywallStatus.emit(PaywallInfo(null, null))
        loadPaywallInfo(onError)
    }

    suspend fun logoutUser() {
        _paywallStatus.emit(PaywallInfo(null, null))
    }

    suspend fun isPremiumUser(): Boolean {
        // Can fetch and emit the status as a side effect when none is cached.
        return checkPremiumInfo()?.subscription != null
    }

    suspend fun retryPurchase() {
        latestPurchaseToken?.let {
            purchaseRepository.verifyPurchase(it)?.let { status -> emitValue(premiumStatus = status) }
        }
    }

    private suspend fun checkPremiumInfo(): PremiumStatus? {
        // Only a cached non-null status short-circuits the repository; a cached null status still
        // triggers a fetch.
        if (
            _paywallStatus.replayCache.firstOrNull()?.premiumStatus != null
        ) {
            return _paywallStatus.replayCache.firstOrNull()?.premiumStatus
        }

        return when (val result = premiumStatusRepository.getStatus()) {
            is PremiumStatusResult.Error -> {
                // With no arguments, this re-emits the current value unchanged, or emits an empty
                // PaywallInfo if the cache is empty.
                emitValue()
                null
            }
            is PremiumStatusResult.Success -> {
                result.premiumStatus.also {
                    emitValue(
                        premiumStatus = it
                    )
                }
            }
        }
    }

    private suspend fun loadSubscriptions(
        info: PremiumStatus?,
        onError: () -> Unit
    ) {
        // Both error kinds call the same onError, and the previously emitted subscriptions stay in
        // place.
        when (val result = subscriptionRepository.getSubscriptions(info)) {
            is SubscriptionLoadResult.BillingUnavailableError -> onError()
            is SubscriptionLoadResult.Success -> {
                emitValue(
                    subscriptions = result.subscriptionInfo
                )
            }
            is SubscriptionLoadResult.UnknownError -> onError()
        }
    }

    private suspend fun emitValue(
        subscriptions: List<SubscriptionInfo>? = null,
        premiumStatus: PremiumStatus? = null
    ) {
        val value = _paywallStatus.replayCache.firstOrNull()
        // Null arguments keep the old fields, so emitValue never clears a field. For example, a
        // cache of (A, S) followed by emitValue(subscriptions = B) gives (B, S).
        val valueToEmit = if (value == null) {
            PaywallInfo(subscriptions, premiumStatus)
        } else {
            value.copy(
                subscriptions = subscriptions ?: value.subscriptions,
                premiumStatus = premiumStatus ?: value.premiumStatus,
            )
        }
        _paywallStatus.emit(
            valueToEmit
        )
    }
}

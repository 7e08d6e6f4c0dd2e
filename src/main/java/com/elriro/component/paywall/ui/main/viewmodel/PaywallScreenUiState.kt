/*
 * Immutable snapshot of the paywall screen, with helpers that derive premium facts from its
 * possibly null status.
 */
package com.elriro.component.paywall.ui.main.viewmodel

import com.elriro.component.paywall.domain.status.PremiumStatus
import com.elriro.component.paywall.domain.subscription.info.SubscriptionInfo

data class PaywallScreenUiState(
    val subscriptions: List<SubscriptionInfo>,
    val selectedSubscription: SubscriptionInfo?,
    val premiumStatus: PremiumStatus?,
    val loadingState: LoadingState,
    val isPurchaseError: Boolean,
    val subscriberName: String?,
) {
    /**
     * A null status or a false flag both give false.
     */
    fun hadSubscription(): Boolean {
        return premiumStatus?.hadSubscriptions == true
    }

    /**
     * True only when a status exists and holds a subscription.
     */
    fun isPremium(): Boolean {
        return premiumStatus?.subscription != null
    }
}

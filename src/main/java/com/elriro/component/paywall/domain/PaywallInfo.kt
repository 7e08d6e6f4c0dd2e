package com.elriro.component.paywall.domain

import com.elriro.component.paywall.domain.status.PremiumStatus
import com.elriro.component.paywall.domain.subscription.info.SubscriptionInfo

/**
 * Represents the information related to a paywall.
 *
 * @property subscriptions A list of the available subscriptions, or null.
 * @property premiumStatus The current premium status, or null.
 */
data class PaywallInfo(
    val subscriptions: List<SubscriptionInfo>?,
    val premiumStatus: PremiumStatus?
) {
    /**
     * Whether or not the user has an active subscription.
     *
     * @return True if the user has an active subscription, false otherwise.
     */
    val isPremium: Boolean
        get() = premiumStatus?.subscription != null
}

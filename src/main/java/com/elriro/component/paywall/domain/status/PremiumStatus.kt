/*
 * Describes premium state as the current subscription, if any, plus whether subscriptions existed.
 */
package com.elriro.component.paywall.domain.status

data class PremiumStatus(
    val subscription: Subscription?,
    val hadSubscriptions: Boolean
) {
    data class Subscription(
        val expireAt: Long,
        val isCancelled: Boolean,
        val date: String
    )
}

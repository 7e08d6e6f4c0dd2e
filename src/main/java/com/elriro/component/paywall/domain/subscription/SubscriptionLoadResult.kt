/*
 * Outcome of loading subscriptions: billing unavailable, an unknown exception, or the offer list.
 */
package com.elriro.component.paywall.domain.subscription

import com.elriro.component.paywall.domain.subscription.info.SubscriptionInfo

sealed class SubscriptionLoadResult {

    /**
     * A singleton object, since this case carries no data.
     */
    object BillingUnavailableError : SubscriptionLoadResult()

    class UnknownError(val e: Exception) : SubscriptionLoadResult()

    class Success(val subscriptionInfo: List<SubscriptionInfo>) : SubscriptionLoadResult()

}

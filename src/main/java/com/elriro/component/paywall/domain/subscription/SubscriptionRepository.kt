/*
 * Loads subscription offers for the given premium status, which may be null.
 */
package com.elriro.component.paywall.domain.subscription

import com.elriro.component.paywall.domain.status.PremiumStatus

interface SubscriptionRepository {
    suspend fun getSubscriptions(info: PremiumStatus?): SubscriptionLoadResult
}

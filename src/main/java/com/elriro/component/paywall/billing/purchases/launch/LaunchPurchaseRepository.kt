/*
 * Declares a suspending call that starts a subscription purchase for a chosen offer from an
 * Activity.
 */
package com.elriro.component.paywall.billing.purchases.launch

import android.app.Activity
import com.elriro.component.paywall.domain.subscription.info.SubscriptionInfo

interface LaunchPurchaseRepository {

    suspend fun launchPurchase(activity: Activity, subscriptionInfo: SubscriptionInfo)
}

/*
 * Gives previews the annual preview plan as a SubscriptionInfo.
 */
package com.elriro.component.paywall.ui.components.common.subscriptionTypes

import com.elriro.component.paywall.domain.subscription.info.SubscriptionInfo
import com.elriro.component.paywall.ui.components.common.previewAnnualModel

internal object SubscriptionFixture {
    /**
     * Builds a new SubscriptionInfo on each call.
     */
    fun create(): SubscriptionInfo = previewAnnualModel.toInfo()
}

/*
 * Checks the plans the subscription repository builds for a given premium status. A new user (null
 * status) gets the year plan's trial offer with discounts, and a former subscriber gets only base
 * offers with no free period.
 */
package com.elriro.component.paywall

import com.elriro.component.paywall.domain.status.PremiumStatus
import com.elriro.component.paywall.domain.subscription.SubscriptionLoadResult
import com.elriro.component.paywall.domain.subscription.info.Period
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** The plan list that SubscriptionMapper builds from the store's product. */
class PaywallPlansTest : PaywallAppTest() {

    @Test
    fun aNewUserGetsThePlansWithTheTrialOfferAndTheirDiscounts() {
        val plans = plansFor(null)
        // The order is the store product's order, not ordered by price or length.
        assertEquals(listOf("3-month", "year", "month"), plans.map { it.basePlanId })
        assertEquals(listOf("3-month-base", "year-trial", "month-base"), plans.map { it.offerToken })
        assertEquals(Period.Day(7), plans[1].freePeriod)
        // The discounts match this order: 20% for the 3-month plan, 33% for the year plan, and
        // none for the month plan, which is the reference.
        assertEquals(listOf(20, 33, null), plans.map { it.benefit?.discountPercent })
        assertEquals("$39.99", plans[1].priceInfo.priceFull)
    }

    @Test
    fun aFormerSubscriberGetsTheBasePlansWithoutTrial() {
        // hadSubscriptions = true with no current subscription stands for a former subscriber.
        val plans = plansFor(PremiumStatus(subscription = null, hadSubscriptions = true))
        assertEquals(listOf("3-month-base", "year-base", "month-base"), plans.map { it.offerToken })
        assertEquals(listOf(null, null, null), plans.map { it.freePeriod })
    }

    private fun plansFor(status: PremiumStatus?) = runBlocking {
        (subscriptionRepository.getSubscriptions(status) as SubscriptionLoadResult.Success).subscriptionInfo
    }
}

/*
 * Checks how the server's subscription record becomes the interactor's premium status and the ad
 * manager's premium flag. holds replaces the signed-in user's records with one record carrying
 * expireAt in seconds and a cancellation flag. Tests then read the flag and the first status the
 * interactor emits.
 */
package com.elriro.component.paywall

import com.elriro.component.paywall.domain.status.PremiumStatus
import com.google.gson.JsonObject
import com.prinotra.vottak.common.formatter.TimeFormatter
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The premium status from the server, and the state the rest of the app reads. */
class PaywallPremiumTest : PaywallAppTest() {

    @Test
    fun aSignedOutStartIsUnpaid() = runBlocking {
        assertFalse(adManager.isPremium())
        // Signed out, no premium status is loaded at all: it is null, not an empty status.
        assertEquals(null, interactor.paywallStatus.first().premiumStatus)
    }

    @Test
    fun theStatusIsWhatTheServerHoldsForTheSignedInUser() = runBlocking {
        val userId = signIn()
        val expireAt = nowSeconds() + 3 * DAY
        holds(userId, expireAt, cancelled = true)
        assertTrue(adManager.isPremium())
        val status = interactor.paywallStatus.first().premiumStatus!!
        // expireAt goes from seconds to milliseconds, for example 1000000 s becomes 1000000000 ms;
        // the cancellation flag and the formatted date carry through unchanged.
        assertEquals(PremiumStatus.Subscription(expireAt * 1000, true, TimeFormatter.timestampToTime(expireAt)), status.subscription)
        assertTrue(status.hadSubscriptions)
    }

    @Test
    fun anExpiredSubscriptionIsNotPremiumButCountsAsHad() = runBlocking {
        // It expired a day ago, so there is no current subscription, but the record still counts
        // as a past one.
        holds(signIn(), nowSeconds() - DAY, cancelled = false)
        assertFalse(interactor.isPremiumUser())
        val status = interactor.paywallStatus.first().premiumStatus!!
        assertEquals(null, status.subscription)
        assertTrue(status.hadSubscriptions)
    }

    private fun holds(userId: Long, expireAt: Long, cancelled: Boolean) {
        // Replaces any earlier records of the user with this single one.
        server.state.subscriptions["user:$userId"] = CopyOnWriteArrayList(listOf(JsonObject().apply {
            addProperty("expireAt", expireAt)
            addProperty("userCancellation", cancelled)
        }))
    }
}

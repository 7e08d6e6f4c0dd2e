package com.elriro.component.paywall

import com.elriro.component.paywall.domain.purchases.PurchaseError
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** Buying, verifying with the server and retrying (owned purchases: PaywallFragmentTest). */
class PaywallPurchaseTest : PaywallAppTest() {

    @Test
    fun anUnpaidPurchaseIsRefusedByTheServerAndReportedAsAPurchaseError() = runBlocking<Unit> {
        signIn()
        val error = nextPurchaseError()
        buy(plans()[1])
        val token = withTimeout(TIMEOUT) { error.await() }.purchaseToken
        assertTrue(token.startsWith("pending-"))
        assertTrue("app/premium/verify" in server.state.calls)
        assertFalse(adManager.isPremium())
    }

    @Test
    fun aPaidPurchaseIsVerifiedAndTheUserIsPremiumWithAdsOff() = runBlocking<Unit> {
        val userId = signIn()
        storeTakesPayment()
        val plan = plans()[1]
        buy(plan)
        withTimeout(TIMEOUT) { interactor.paywallStatus.first { it.isPremium } }
        assertTrue(adManager.isPremium())
        val verified = server.state.subscriptions["user:$userId"].orEmpty()
        assertEquals(1, verified.size)
        assertEquals(userSettings.getClientId(), verified.single().get("obfuscatedAccountId").asString)
    }

    @Test
    fun tryAgainVerifiesTheLastFailedTokenOnceMore() = runBlocking<Unit> {
        signIn()
        val error = nextPurchaseError()
        buy(plans()[0])
        val token = withTimeout(TIMEOUT) { error.await() }.purchaseToken
        // The store has taken the payment since: the server can now confirm the same token.
        server.state.storePurchases[token] = paidRecord(nowSeconds() + DAY)
        // The interactor remembers the failed token on its own dispatcher, which may come after this
        // test's collector: Try again is tapped until that is so.
        val tapping = launch { while (true) { interactor.retryPurchase(); delay(100) } }
        withTimeout(TIMEOUT) { interactor.paywallStatus.first { it.isPremium } }
        tapping.cancel()
    }

    private fun paidRecord(expireAt: Long) = JsonObject().apply { addProperty("expireAt", expireAt) }

    /** Starts listening before the purchase, as the paywall's view model does. */
    private fun CoroutineScope.nextPurchaseError(): Deferred<PurchaseError> =
        async(Dispatchers.IO, start = CoroutineStart.UNDISPATCHED) { interactor.purchaseErrorFlow.first() }

    private companion object {
        const val TIMEOUT = 10_000L
    }
}

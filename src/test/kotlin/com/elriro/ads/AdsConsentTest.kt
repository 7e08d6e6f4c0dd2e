/*
 * Checks that AdManagerImpl.canLoadAd suspends until both approveConsent and adsSetupReady have
 * been signalled. canLoadAd runs in runBlocking on its own daemon thread and completes a future,
 * so the test thread stays free to send signals and poll. The first test sends only the setup
 * signal and sees the gate still shut. It then lets ConsentManagerImpl run the consent flow on a
 * Robolectric activity, idling the main looper until the gate opens. The second test repeats the
 * race between entering the wait and the two signals.
 */
package com.elriro.ads

import android.app.Activity
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.elriro.common.config.ConfigImpl
import com.elriro.component.ads.consent.ConsentManagerImpl
import com.elriro.component.paywall.domain.PaywallInteractor
import com.elriro.component.paywall.domain.purchases.PurchaseError
import com.elriro.component.paywall.domain.purchases.PurchaseRepository
import com.elriro.component.paywall.domain.status.PremiumStatus
import com.elriro.component.paywall.domain.status.PremiumStatusRepository
import com.elriro.component.paywall.domain.status.PremiumStatusResult
import com.elriro.component.paywall.domain.subscription.SubscriptionLoadResult
import com.elriro.component.paywall.domain.subscription.SubscriptionRepository
import component.ads.implement.data.AdManagerImpl
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.concurrent.thread
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Ads wait for the consent flow and the SDK set-up (ConsentManagerImpl, AdManagerImpl). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AdsConsentTest {

    /** The paywall of a user who is not premium: the server has no status for them. */
    private fun freeUser() = PaywallInteractor(
        object : PurchaseRepository {
            override fun getPurchaseFlow() = emptyFlow<List<PremiumStatus>>()
            override fun getPurchaseError() = emptyFlow<PurchaseError>()
            override suspend fun checkNewPurchases() = Unit
            override suspend fun verifyPurchase(purchaseToken: String): PremiumStatus? = null
        },
        object : SubscriptionRepository {
            // error() fails loudly if anything asks for subscriptions, which these tests do not
            // expect.
            override suspend fun getSubscriptions(info: PremiumStatus?): SubscriptionLoadResult = error("not asked")
        },
        object : PremiumStatusRepository {
            // The status call fails, and the tests expect the gate to open for such a user.
            override suspend fun getStatus() = PremiumStatusResult.Error(Exception("not signed in"))
        },
        Dispatchers.Unconfined,
    )

    /**
     * A daemon thread lets a gate that never opens end with the JVM instead of holding it. Callers
     * read the future with isDone, getNow or a timed get.
     */
    private fun canLoadAd(adManager: AdManagerImpl) = CompletableFuture<Boolean>().also { result ->
        thread(isDaemon = true) { result.complete(runBlocking { adManager.canLoadAd() }) }
    }

    @Test
    fun adsLoadOnlyOnceTheConsentFlowIsOverAndTheSdksAreSetUp() {
        val adManager = AdManagerImpl(freeUser())
        val canLoad = canLoadAd(adManager)
        adManager.adsSetupReady()
        // The pause gives canLoadAd time to reach its wait, so the false below shows that the
        // setup signal alone does not open the gate.
        Thread.sleep(200)
        assertFalse(canLoad.isDone)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val consent = ConsentManagerImpl(adManager, ConfigImpl(ApplicationProvider.getApplicationContext()), Dispatchers.IO, Dispatchers.Main)
        // The flow is launched on Main, and Robolectric runs main-looper work only when idled,
        // which the loop below does.
        CoroutineScope(Dispatchers.Main).launch { consent.openConsentIfNeed(activity) }
        val end = System.currentTimeMillis() + 5_000
        // This polls for up to 5 seconds in 10 ms steps, idling the main looper on each pass.
        while (!canLoad.isDone && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // getNow(false) reads false if the gate is still shut when the loop gives up.
        assertTrue(canLoad.getNow(false))
    }

    @Test
    fun aSignalThatComesWhileTheGateIsBeingEnteredIsNotLost() {
        repeat(3_000) {
            val adManager = AdManagerImpl(freeUser())
            val canLoad = canLoadAd(adManager)
            // The signals come at staggered moments, some while canLoadAd is entering its wait.
            val start = System.nanoTime()
            // This busy-waits for (round % 50) × 2 000 ns. Round 0 waits not at all and round 49
            // waits about 98 µs, so the signals land before, during and after the wait is entered.
            while (System.nanoTime() - start < (it % 50) * 2_000L) Thread.onSpinWait()
            adManager.approveConsent()
            adManager.adsSetupReady()
            // A timeout or a failed get counts as false, so a lost signal fails the round instead
            // of hanging.
            assertTrue("the gate stayed shut in round $it", runCatching { canLoad.get(5, TimeUnit.SECONDS) }.getOrDefault(false))
        }
    }
}

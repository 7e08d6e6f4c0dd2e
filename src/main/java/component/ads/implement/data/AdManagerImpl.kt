package component.ads.implement.data

import com.prinotra.vottak.ads.domain.AdManager
import com.elriro.component.paywall.domain.PaywallInteractor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.concurrent.withLock

/**
 * Both flags are one-way: nothing here resets them, so once signalled every later canLoadAd call
 * skips that wait.
 */
@Singleton
class AdManagerImpl @Inject constructor(private val paywallInteractor: PaywallInteractor) :
    AdManager {

    private val consentLock = ReentrantLock()
    private val consentCondition = consentLock.newCondition()

    private val adsLock = ReentrantLock()
    private val adsCondition = adsLock.newCondition()

    private val isConsentSetup = AtomicBoolean(false)
    private val isAdsSetup = AtomicBoolean(false)

    override fun approveConsent() {
        // The flag is set before signalling so that callers checking it afterwards do not wait.
        isConsentSetup.set(true)
        consentLock.withLock { consentCondition.signalAll() }
    }

    override fun adsSetupReady() {
        isAdsSetup.set(true)
        adsLock.withLock { adsCondition.signalAll() }
    }

    override suspend fun isPremium(): Boolean = paywallInteractor.isPremiumUser()

    // Blocks until consent and ads setup have been signalled.
    override suspend fun canLoadAd(): Boolean {
        // Consent is awaited first, then ads setup; only after both does the premium check run,
        // and premium users get false.
        // The flags are checked again under the lock, so a signal sent just before the wait is not lost.
        consentLock.withLock {
            while (!isConsentSetup.get()) consentCondition.await()
        }
        adsLock.withLock {
            while (!isAdsSetup.get()) adsCondition.await()
        }

        return !isPremium()
    }
}

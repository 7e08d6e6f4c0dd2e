package com.elriro.component.paywall

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.StandInStore
import com.elriro.AppTest
import com.elriro.component.paywall.billing.billing.BillingClientOwner
import com.elriro.component.paywall.billing.purchases.launch.LaunchPurchaseRepositoryImpl
import com.elriro.component.paywall.billing.subscription.product.ProductDetailsRepositoryImpl
import com.elriro.component.paywall.domain.PaywallInteractor
import com.elriro.component.paywall.domain.purchases.PurchaseRepository
import com.elriro.component.paywall.domain.subscription.SubscriptionRepository
import com.elriro.component.paywall.domain.subscription.info.SubscriptionInfo
import com.google.gson.JsonObject
import com.orhanobut.hawk.Hawk
import com.prinotra.vottak.ads.domain.AdManager
import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.zalreza.bablago.BablagoApp
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Before
import org.robolectric.Robolectric

/**
 * Paywall tests run on the app's own graph: the singletons are reached from the ad manager that
 * the app injects at start (AdManagerImpl -> PaywallInteractor -> its repositories).
 */
abstract class PaywallAppTest : AppTest() {

    protected val app: BablagoApp get() = ApplicationProvider.getApplicationContext()
    protected val adManager: AdManager get() = field(app.adModule, "adManager")
    protected val interactor: PaywallInteractor get() = field(adManager, "paywallInteractor")
    protected val purchaseRepository: PurchaseRepository get() = field(interactor, "purchaseRepository")
    protected val subscriptionRepository: SubscriptionRepository get() = field(interactor, "subscriptionRepository")
    /**
     * Shared with the purchase repository, so a purchase launched by buy goes through the app's
     * own billing connection.
     */
    private val billingClientOwner: BillingClientOwner get() = field(purchaseRepository, "billingClientOwner")
    protected val userSettings: UserSettingsRepository get() = field(purchaseRepository, "userSettingsRepository")

    @Before
    fun signedOutAndUnpaid() {
        // Hawk is built once per test JVM sandbox, so a session of an earlier test would stay.
        Hawk.delete("token")
        Hawk.delete("refresh_token")
        // StandInStore's state is reached statically and outlives a test, so earlier purchases and
        // a paid answer set by storeTakesPayment are undone here.
        StandInStore.purchases.clear()
        StandInStore.answer = { StandInStore.unpaid(it) }
    }

    protected fun signIn(): Long {
        // Tests key the server's subscriptions by this id as "user:<id>", and the tokens go under
        // the same Hawk keys that signedOutAndUnpaid deletes.
        val userId = server.state.nextId()
        val (token, refresh) = server.state.issueTokens(userId)
        Hawk.put("token", token)
        Hawk.put("refresh_token", refresh)
        return userId
    }

    /** The store takes payment: the purchase is paid, and the server can learn it from the store. */
    protected fun storeTakesPayment(expireAt: Long = nowSeconds() + 30 * DAY) {
        // Every later purchase in the test gets its own paid token; by default it expires 30 days
        // ahead, 30 * 86400 = 2592000 seconds after now.
        StandInStore.answer = { params -> paidPurchase(params, expireAt) }
    }

    protected fun paidPurchase(params: BillingFlowParams?, expireAt: Long): Purchase {
        // A random UUID keeps each token distinct, so two purchases in one test never share a
        // server record.
        val token = "paid-" + UUID.randomUUID()
        server.state.storePurchases[token] = JsonObject().apply {
            addProperty("expireAt", expireAt)
            // Only a purchase launched through billing has params; one built directly with null
            // params records no account id.
            params?.obfuscatedAccountId?.let { addProperty("obfuscatedAccountId", it) }
        }
        return Purchase(JSONObject().put("purchaseToken", token).toString(), "")
    }

    /** Buys the plan as the paywall's buy button does for a signed-in user. */
    protected fun buy(plan: SubscriptionInfo) = runBlocking {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // A new launch repository over the app's billing connection and user settings, so the
        // account id it sends is the one the app uses.
        LaunchPurchaseRepositoryImpl(ProductDetailsRepositoryImpl(billingClientOwner), billingClientOwner, userSettings)
            .launchPurchase(activity, plan)
    }

    protected fun plans(): List<SubscriptionInfo> = runBlocking {
        interactor.loadPaywallInfo {}
        // Suspends until the status first carries plans, so the !! cannot fail; if plans never
        // load, the call keeps waiting.
        interactor.paywallStatus.first { it.subscriptions != null }.subscriptions!!
    }

    protected fun nowSeconds() = System.currentTimeMillis() / 1000

    /**
     * getDeclaredField looks only at the owner's own class, not its superclasses, and throws
     * NoSuchFieldException if the field is renamed; the unchecked cast fails only where the value
     * is used as the wrong type.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun <T> field(owner: Any, name: String): T =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner) as T

    companion object {
        const val DAY = 24 * 60 * 60L
    }
}

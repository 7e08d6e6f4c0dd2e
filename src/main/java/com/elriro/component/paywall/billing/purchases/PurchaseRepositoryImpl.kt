/*
 * Turns subscription purchases from the billing client into a list of server-verified premium
 * statuses, published on a replaying flow. Purchases arrive two ways: through the listener
 * registered in init and through checkNewPurchases, which queries owned subscriptions on demand.
 * Both paths feed emitPurchase, which checks each token with verifyPurchase and reports failed
 * tokens on a separate error flow.
 */
package com.elriro.component.paywall.billing.purchases

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import com.prinotra.vottak.metrica.sender.YandexMetricaSender
import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository
import com.elriro.component.paywall.billing.billing.BillingClientOwner
import com.elriro.component.paywall.domain.purchases.PurchaseError
import com.elriro.component.paywall.domain.purchases.PurchaseRepository
import com.elriro.component.paywall.domain.status.PremiumStatus
import com.elriro.component.paywall.domain.verify.PremiumVerifyRepository
import com.elriro.component.paywall.domain.verify.VerifyResult
import com.elriro.debug.domain.DebugInfoInteractor
import com.elriro.debug.domain.data.DebugInfoParams

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

@Singleton
class PurchaseRepositoryImpl @Inject constructor(
  private val billingClientOwner: BillingClientOwner,
  private val dispatcher: CoroutineDispatcher,
  private val debugInfoInteractor: DebugInfoInteractor,
  private val premiumVerifyRepository: PremiumVerifyRepository,
  private val userSettingsRepository: UserSettingsRepository,
  private val yandexMetrica: YandexMetricaSender,
) : PurchaseRepository {

  /**
   * With replay = 1 the last verified list is kept, so a collector that subscribes later still
   * gets the current premium state at once.
   */
  private val _purchaseFlow = MutableSharedFlow<List<PremiumStatus>>(replay = 1)
  override fun getPurchaseFlow(): Flow<List<PremiumStatus>> = _purchaseFlow.asSharedFlow()

  /**
   * With no replay and no buffer, an error emitted while nobody collects is lost, and emit
   * suspends until current collectors have taken it.
   */
  private val _purchaseError = MutableSharedFlow<PurchaseError>()
  override fun getPurchaseError(): Flow<PurchaseError> = _purchaseError.asSharedFlow()

  /**
   * Only checkNewPurchases takes this lock, so overlapping on-demand queries run one after
   * another.
   */
  private val purchasesMutex = Mutex()

  init {
    // Registered once in the constructor, each callback launches a new coroutine on the injected
    // dispatcher rather than verifying inside the callback.
    billingClientOwner.setOnPurchaseUpdated { billingResult, purchases ->
      CoroutineScope(dispatcher).launch {
        if (purchases == null) return@launch
        // A cancelled or failed purchase flow emits nothing, so the last replayed list stays in
        // place.
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) return@launch

        emitPurchase(purchases)

        debugInfoInteractor.saveEvent(DebugInfoParams.Info("Purchase", purchases.toString(), 0L))
        yandexMetrica.reportYandexEvent("Paywall_purchased")
      }
    }
  }

  override suspend fun checkNewPurchases() {
    purchasesMutex.withLock {
      val result = withContext(dispatcher) {
        // Without a client the block yields null, and the elvis below returns before any query or
        // emission.
        val billingClient = billingClientOwner.getClient() ?: return@withContext null

        val params = QueryPurchasesParams.newBuilder()
          .setProductType(BillingClient.ProductType.SUBS).build()

        billingClient.queryPurchasesAsync(params)
      } ?: return

      // A null billingResult also fails this comparison, so only an OK response reaches
      // emitPurchase.
      if (result.billingResult?.responseCode != BillingClient.BillingResponseCode.OK)
        return

      emitPurchase(result.purchasesList)
    }
  }

  override suspend fun verifyPurchase(purchaseToken: String): PremiumStatus? {
    val clientId = userSettingsRepository.getClientId()

    // A failed verification returns null and emits a PurchaseError that carries the token.
    return when (val result = premiumVerifyRepository.verify(clientId, purchaseToken)) {
      is VerifyResult.Error -> {
        _purchaseError.emit(PurchaseError(purchaseToken))

        null
      }

      is VerifyResult.Success -> result.premiumStatus
    }
  }

  /**
   * Tokens are verified one at a time. For example, three purchases with one failing give a
   * two-item list plus one PurchaseError. An empty or all-failed input still emits an empty list,
   * which replaces the previous state.
   */
  private suspend fun emitPurchase(purchases: List<Purchase>) {
    val newPremiums = mutableListOf<PremiumStatus>()
    purchases.forEach { purchase ->
      verifyPurchase(purchase.purchaseToken)?.let { premium ->
        newPremiums.add(premium)
      }
    }

    _purchaseFlow.emit(newPremiums)
  }
}

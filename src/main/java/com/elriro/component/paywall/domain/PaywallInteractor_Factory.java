/*
 * Builds PaywallInteractor objects for injection from four providers: a purchase repository, a
 * subscription repository, a premium status repository and a coroutine dispatcher. The constructor
 * or create stores the providers, and they are only resolved in get(). get() hands the results to
 * newInstance, the sole caller of the interactor constructor.
 */
package com.elriro.component.paywall.domain;

import com.elriro.component.paywall.domain.purchases.PurchaseRepository;
import com.elriro.component.paywall.domain.status.PremiumStatusRepository;
import com.elriro.component.paywall.domain.subscription.SubscriptionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaywallInteractor_Factory implements Factory<PaywallInteractor> {
  private final Provider<PurchaseRepository> purchaseRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<PremiumStatusRepository> premiumStatusRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PaywallInteractor_Factory(Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PremiumStatusRepository> premiumStatusRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.purchaseRepositoryProvider = purchaseRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.premiumStatusRepositoryProvider = premiumStatusRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PaywallInteractor get() {
    // Each call resolves all four providers again, in argument order, and returns a new
    // interactor. Whether the repositories inside are shared between interactors depends on each
    // provider's scoping.
    return newInstance(purchaseRepositoryProvider.get(), subscriptionRepositoryProvider.get(), premiumStatusRepositoryProvider.get(), dispatcherProvider.get());
  }

  // Equivalent to the constructor; building the factory this way requests no dependency yet.
  public static PaywallInteractor_Factory create(
      Provider<PurchaseRepository> purchaseRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<PremiumStatusRepository> premiumStatusRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PaywallInteractor_Factory(purchaseRepositoryProvider, subscriptionRepositoryProvider, premiumStatusRepositoryProvider, dispatcherProvider);
  }

  // The parameters follow the interactor's constructor order, and the method adds no checks of its
  // own.
  public static PaywallInteractor newInstance(PurchaseRepository purchaseRepository,
      SubscriptionRepository subscriptionRepository,
      PremiumStatusRepository premiumStatusRepository, CoroutineDispatcher dispatcher) {
    return new PaywallInteractor(purchaseRepository, subscriptionRepository, premiumStatusRepository, dispatcher);
  }
}

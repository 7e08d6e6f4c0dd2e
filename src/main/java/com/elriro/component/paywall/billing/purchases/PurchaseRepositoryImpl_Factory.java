/*
 * Supplies PurchaseRepositoryImpl instances through the injection Factory contract. The six
 * providers are stored at construction, either directly or through create, and stay unresolved
 * until get(). get() pulls one value from each provider and passes them to newInstance in the
 * constructor's parameter order. newInstance can also be called on its own with already-built
 * dependencies, bypassing the providers.
 */
package com.elriro.component.paywall.billing.purchases;

import com.prinotra.vottak.metrica.sender.YandexMetricaSender;
import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository;
import com.elriro.component.paywall.billing.billing.BillingClientOwner;
import com.elriro.component.paywall.domain.verify.PremiumVerifyRepository;
import com.elriro.debug.domain.DebugInfoInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseRepositoryImpl_Factory implements Factory<PurchaseRepositoryImpl> {
  private final Provider<BillingClientOwner> billingClientOwnerProvider;

  // Supplies the coroutine dispatcher handed to the repository; which dispatcher that is depends
  // on the binding behind this provider.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<DebugInfoInteractor> debugInfoInteractorProvider;

  private final Provider<PremiumVerifyRepository> premiumVerifyRepositoryProvider;

  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  private final Provider<YandexMetricaSender> yandexMetricaProvider;

  public PurchaseRepositoryImpl_Factory(Provider<BillingClientOwner> billingClientOwnerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<DebugInfoInteractor> debugInfoInteractorProvider,
      Provider<PremiumVerifyRepository> premiumVerifyRepositoryProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<YandexMetricaSender> yandexMetricaProvider) {
    this.billingClientOwnerProvider = billingClientOwnerProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.debugInfoInteractorProvider = debugInfoInteractorProvider;
    this.premiumVerifyRepositoryProvider = premiumVerifyRepositoryProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
    this.yandexMetricaProvider = yandexMetricaProvider;
  }

  @Override
  public PurchaseRepositoryImpl get() {
    // A fresh repository is built on every call, and providers are queried in argument order,
    // billing client owner first and metrics sender last. Whether two calls share the same
    // dependency objects depends on how each provider is scoped.
    return newInstance(billingClientOwnerProvider.get(), dispatcherProvider.get(), debugInfoInteractorProvider.get(), premiumVerifyRepositoryProvider.get(), userSettingsRepositoryProvider.get(), yandexMetricaProvider.get());
  }

  // Equivalent to the public constructor; it only stores the providers, so building the factory
  // resolves none of them.
  public static PurchaseRepositoryImpl_Factory create(
      Provider<BillingClientOwner> billingClientOwnerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<DebugInfoInteractor> debugInfoInteractorProvider,
      Provider<PremiumVerifyRepository> premiumVerifyRepositoryProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<YandexMetricaSender> yandexMetricaProvider) {
    return new PurchaseRepositoryImpl_Factory(billingClientOwnerProvider, dispatcherProvider, debugInfoInteractorProvider, premiumVerifyRepositoryProvider, userSettingsRepositoryProvider, yandexMetricaProvider);
  }

  // The argument order must match the PurchaseRepositoryImpl constructor exactly, because get()
  // and any direct caller rely on this method to forward the values unchanged.
  public static PurchaseRepositoryImpl newInstance(BillingClientOwner billingClientOwner,
      CoroutineDispatcher dispatcher, DebugInfoInteractor debugInfoInteractor,
      PremiumVerifyRepository premiumVerifyRepository,
      UserSettingsRepository userSettingsRepository, YandexMetricaSender yandexMetrica) {
    return new PurchaseRepositoryImpl(billingClientOwner, dispatcher, debugInfoInteractor, premiumVerifyRepository, userSettingsRepository, yandexMetrica);
  }
}

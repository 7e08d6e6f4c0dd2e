/*
 * Creates PremiumVerifyRepositoryImpl objects through the injection Factory interface, keeping
 * four providers and resolving them only inside get(). get() forwards the four resolved values to
 * newInstance, the one place that calls the repository constructor, so create, get and direct
 * callers all end in the same construction path.
 */
package com.elriro.component.paywall.data;

import com.elriro.component.paywall.data.api.PremiumApi;
import com.elriro.component.paywall.data.mapper.PremiumVerifyMapper;
import com.elriro.component.paywall.event.domain.PaywallEventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PremiumVerifyRepositoryImpl_Factory implements Factory<PremiumVerifyRepositoryImpl> {
  private final Provider<PremiumApi> premiumApiProvider;

  // Holds the PremiumVerifyMapper provider; its value goes to the repository's second constructor
  // parameter.
  private final Provider<PremiumVerifyMapper> premiumStatusMapperProvider;

  private final Provider<PaywallEventRepository> paywallEventRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PremiumVerifyRepositoryImpl_Factory(Provider<PremiumApi> premiumApiProvider,
      Provider<PremiumVerifyMapper> premiumStatusMapperProvider,
      Provider<PaywallEventRepository> paywallEventRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.premiumApiProvider = premiumApiProvider;
    this.premiumStatusMapperProvider = premiumStatusMapperProvider;
    this.paywallEventRepositoryProvider = paywallEventRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PremiumVerifyRepositoryImpl get() {
    // Builds a new repository on each call. Providers are resolved in argument order, API first
    // and dispatcher last.
    return newInstance(premiumApiProvider.get(), premiumStatusMapperProvider.get(), paywallEventRepositoryProvider.get(), dispatcherProvider.get());
  }

  // Same as the constructor: it stores the providers and resolves none of them.
  public static PremiumVerifyRepositoryImpl_Factory create(Provider<PremiumApi> premiumApiProvider,
      Provider<PremiumVerifyMapper> premiumStatusMapperProvider,
      Provider<PaywallEventRepository> paywallEventRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PremiumVerifyRepositoryImpl_Factory(premiumApiProvider, premiumStatusMapperProvider, paywallEventRepositoryProvider, dispatcherProvider);
  }

  // Takes already-resolved dependencies, so it can build the repository without any providers; the
  // arguments pass through unchecked.
  public static PremiumVerifyRepositoryImpl newInstance(PremiumApi premiumApi,
      PremiumVerifyMapper premiumStatusMapper, PaywallEventRepository paywallEventRepository,
      CoroutineDispatcher dispatcher) {
    return new PremiumVerifyRepositoryImpl(premiumApi, premiumStatusMapper, paywallEventRepository, dispatcher);
  }
}

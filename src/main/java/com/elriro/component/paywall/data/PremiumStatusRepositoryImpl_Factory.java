/*
 * Produces PremiumStatusRepositoryImpl objects for injection. The constructor or create keeps four
 * providers, and get() resolves each one and forwards the results to newInstance, the single place
 * the repository constructor is called. Nothing is resolved until get() runs.
 */
package com.elriro.component.paywall.data;

import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository;
import com.elriro.component.paywall.data.api.PremiumApi;
import com.elriro.component.paywall.data.mapper.PremiumStatusMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PremiumStatusRepositoryImpl_Factory implements Factory<PremiumStatusRepositoryImpl> {
  private final Provider<PremiumApi> premiumApiProvider;

  private final Provider<PremiumStatusMapper> premiumStatusMapperProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  public PremiumStatusRepositoryImpl_Factory(Provider<PremiumApi> premiumApiProvider,
      Provider<PremiumStatusMapper> premiumStatusMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    this.premiumApiProvider = premiumApiProvider;
    this.premiumStatusMapperProvider = premiumStatusMapperProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
  }

  @Override
  public PremiumStatusRepositoryImpl get() {
    // Every call yields a new repository. The API, mapper, dispatcher and settings repository are
    // requested in that order, and each provider decides whether it hands back a shared object or
    // a new one.
    return newInstance(premiumApiProvider.get(), premiumStatusMapperProvider.get(), dispatcherProvider.get(), userSettingsRepositoryProvider.get());
  }

  public static PremiumStatusRepositoryImpl_Factory create(Provider<PremiumApi> premiumApiProvider,
      Provider<PremiumStatusMapper> premiumStatusMapperProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    return new PremiumStatusRepositoryImpl_Factory(premiumApiProvider, premiumStatusMapperProvider, dispatcherProvider, userSettingsRepositoryProvider);
  }

  // Usable without a factory instance when the four dependencies are already at hand. It adds no
  // checks, so null arguments reach the repository constructor unchanged.
  public static PremiumStatusRepositoryImpl newInstance(PremiumApi premiumApi,
      PremiumStatusMapper premiumStatusMapper, CoroutineDispatcher dispatcher,
      UserSettingsRepository userSettingsRepository) {
    return new PremiumStatusRepositoryImpl(premiumApi, premiumStatusMapper, dispatcher, userSettingsRepository);
  }
}

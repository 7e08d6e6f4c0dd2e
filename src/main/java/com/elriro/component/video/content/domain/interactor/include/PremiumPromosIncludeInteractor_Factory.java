/*
 * Assembles a PremiumPromosIncludeInteractor from five dependencies: a dispatcher, the app launch
 * count repository, the shown-ads counter, the paywall interactor and the paywall event
 * repository. Each is held as a provider and resolved again on every get(), so each call returns a
 * new interactor. create() and the constructor only store the providers, so a provider that fails
 * does so on the first get() rather than at wiring time.
 */
package com.elriro.component.video.content.domain.interactor.include;

import com.prinotra.vottak.ads.domain.counter.AdsShownCounter;
import com.prinotra.vottak.user.settings.repository.AppLaunchCountRepository;
import com.elriro.component.paywall.domain.PaywallInteractor;
import com.elriro.component.paywall.event.domain.PaywallEventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PremiumPromosIncludeInteractor_Factory implements Factory<PremiumPromosIncludeInteractor> {
  // The dispatcher comes first in every parameter list here; the constructor, create(), get() and
  // newInstance keep the same five-slot order, which is what lets get() forward the values by
  // position.
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<AppLaunchCountRepository> appLaunchCountRepositoryProvider;

  private final Provider<AdsShownCounter> adsShownCounterProvider;

  private final Provider<PaywallInteractor> paywallInteractorProvider;

  private final Provider<PaywallEventRepository> paywallEventRepositoryProvider;

  public PremiumPromosIncludeInteractor_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<AppLaunchCountRepository> appLaunchCountRepositoryProvider,
      Provider<AdsShownCounter> adsShownCounterProvider,
      Provider<PaywallInteractor> paywallInteractorProvider,
      Provider<PaywallEventRepository> paywallEventRepositoryProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.appLaunchCountRepositoryProvider = appLaunchCountRepositoryProvider;
    this.adsShownCounterProvider = adsShownCounterProvider;
    this.paywallInteractorProvider = paywallInteractorProvider;
    this.paywallEventRepositoryProvider = paywallEventRepositoryProvider;
  }

  @Override
  public PremiumPromosIncludeInteractor get() {
    // Resolves all five providers in declaration order and forwards the results unchanged; nothing
    // here checks them, so whatever a provider returns, null included, reaches the interactor's
    // constructor as is.
    return newInstance(coroutineDispatcherProvider.get(), appLaunchCountRepositoryProvider.get(), adsShownCounterProvider.get(), paywallInteractorProvider.get(),
        paywallEventRepositoryProvider.get());
  }

  public static PremiumPromosIncludeInteractor_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<AppLaunchCountRepository> appLaunchCountRepositoryProvider,
      Provider<AdsShownCounter> adsShownCounterProvider,
      Provider<PaywallInteractor> paywallInteractorProvider,
      Provider<PaywallEventRepository> paywallEventRepositoryProvider) {
    return new PremiumPromosIncludeInteractor_Factory(coroutineDispatcherProvider, appLaunchCountRepositoryProvider, adsShownCounterProvider, paywallInteractorProvider, paywallEventRepositoryProvider);
  }

  // Builds the interactor straight from existing instances without any provider, so repeated calls
  // with the same arguments give interactors that share those objects.
  public static PremiumPromosIncludeInteractor newInstance(CoroutineDispatcher coroutineDispatcher,
      AppLaunchCountRepository appLaunchCountRepository, AdsShownCounter adsShownCounter,
      PaywallInteractor paywallInteractor, PaywallEventRepository paywallEventRepository) {
    return new PremiumPromosIncludeInteractor(coroutineDispatcher, appLaunchCountRepository, adsShownCounter, paywallInteractor, paywallEventRepository);
  }
}

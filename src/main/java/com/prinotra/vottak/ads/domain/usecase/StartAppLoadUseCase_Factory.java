/*
 * Creates StartAppLoadUseCase objects for Dagger from six held providers, one per constructor
 * argument. The static create() wraps the providers in a factory. get() pulls one value from each
 * provider and hands them to newInstance(), which is the only place the constructor is called. No
 * result is cached, so every get() asks all six providers again, and whether that gives new
 * objects is up to each provider.
 */
package com.prinotra.vottak.ads.domain.usecase;

import com.prinotra.vottak.ads.domain.AdFactory;
import com.prinotra.vottak.ads.domain.AdManager;
import com.elriro.component.ads.config.domain.AdConfigInteractor;
import com.elriro.component.paywall.domain.PaywallInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StartAppLoadUseCase_Factory implements Factory<StartAppLoadUseCase> {
  // This shares its type with dispatcherMainProvider, so only argument position tells the two
  // apart; swapping them in create() would still compile.
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<CoroutineDispatcher> dispatcherMainProvider;

  private final Provider<AdManager> adManagerProvider;

  private final Provider<AdConfigInteractor> adConfigInteractorProvider;

  private final Provider<AdFactory> adFactoryProvider;

  private final Provider<PaywallInteractor> paywallInteractorProvider;

  public StartAppLoadUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineDispatcher> dispatcherMainProvider, Provider<AdManager> adManagerProvider,
      Provider<AdConfigInteractor> adConfigInteractorProvider,
      Provider<AdFactory> adFactoryProvider,
      Provider<PaywallInteractor> paywallInteractorProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.dispatcherMainProvider = dispatcherMainProvider;
    this.adManagerProvider = adManagerProvider;
    this.adConfigInteractorProvider = adConfigInteractorProvider;
    this.adFactoryProvider = adFactoryProvider;
    this.paywallInteractorProvider = paywallInteractorProvider;
  }

  @Override
  public StartAppLoadUseCase get() {
    // Providers are read in constructor order, dispatcher first and dispatcherMain second, to
    // match the parameter list of newInstance.
    return newInstance(dispatcherProvider.get(), dispatcherMainProvider.get(), adManagerProvider.get(), adConfigInteractorProvider.get(), adFactoryProvider.get(), paywallInteractorProvider.get());
  }

  public static StartAppLoadUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<CoroutineDispatcher> dispatcherMainProvider, Provider<AdManager> adManagerProvider,
      Provider<AdConfigInteractor> adConfigInteractorProvider,
      Provider<AdFactory> adFactoryProvider,
      Provider<PaywallInteractor> paywallInteractorProvider) {
    return new StartAppLoadUseCase_Factory(dispatcherProvider, dispatcherMainProvider, adManagerProvider, adConfigInteractorProvider, adFactoryProvider, paywallInteractorProvider);
  }

  // A caller that already holds the six values can build the use case here directly; get() also
  // goes through this method, so both paths construct the object the same way.
  public static StartAppLoadUseCase newInstance(CoroutineDispatcher dispatcher,
      CoroutineDispatcher dispatcherMain, AdManager adManager,
      AdConfigInteractor adConfigInteractor, AdFactory adFactory,
      PaywallInteractor paywallInteractor) {
    return new StartAppLoadUseCase(dispatcher, dispatcherMain, adManager, adConfigInteractor, adFactory, paywallInteractor);
  }
}

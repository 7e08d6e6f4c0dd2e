/*
 * Creates PaywallNavigatorImpl instances from two providers, one for the paywall event repository
 * and one for the variant interactor. get resolves both and passes them to newInstance, which
 * calls the constructor. create is another way to build the factory, taking the providers in the
 * same order.
 */
package com.elriro.component.navigation.paywall;

import com.elriro.component.paywall.event.domain.PaywallEventRepository;
import com.elriro.remote_config.paywall.PaywallVariantInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaywallNavigatorImpl_Factory implements Factory<PaywallNavigatorImpl> {
  private final Provider<PaywallEventRepository> paywallEventRepositoryProvider;

  private final Provider<PaywallVariantInteractor> paywallVariantInteractorProvider;

  public PaywallNavigatorImpl_Factory(
      Provider<PaywallEventRepository> paywallEventRepositoryProvider,
      Provider<PaywallVariantInteractor> paywallVariantInteractorProvider) {
    this.paywallEventRepositoryProvider = paywallEventRepositoryProvider;
    this.paywallVariantInteractorProvider = paywallVariantInteractorProvider;
  }

  /**
   * Each call builds a new navigator and asks both providers again, the event repository first.
   * Whether the two dependencies are shared across navigators depends only on what the providers
   * return.
   */
  @Override
  public PaywallNavigatorImpl get() {
    return newInstance(paywallEventRepositoryProvider.get(), paywallVariantInteractorProvider.get());
  }

  public static PaywallNavigatorImpl_Factory create(
      Provider<PaywallEventRepository> paywallEventRepositoryProvider,
      Provider<PaywallVariantInteractor> paywallVariantInteractorProvider) {
    return new PaywallNavigatorImpl_Factory(paywallEventRepositoryProvider, paywallVariantInteractorProvider);
  }

  public static PaywallNavigatorImpl newInstance(
      PaywallEventRepository paywallEventRepository,
      PaywallVariantInteractor paywallVariantInteractor) {
    return new PaywallNavigatorImpl(paywallEventRepository, paywallVariantInteractor);
  }
}

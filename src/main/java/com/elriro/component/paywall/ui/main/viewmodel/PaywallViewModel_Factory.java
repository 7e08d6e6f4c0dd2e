/*
 * Builds PaywallViewModel objects: the constructor stores a PaywallInteractor provider, and each
 * get call takes one interactor from it and passes it to newInstance, which calls the view model
 * constructor directly.
 */
package com.elriro.component.paywall.ui.main.viewmodel;

import com.elriro.component.paywall.domain.PaywallInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class PaywallViewModel_Factory implements Factory<PaywallViewModel> {
  private final Provider<PaywallInteractor> paywallInteractorProvider;

  public PaywallViewModel_Factory(Provider<PaywallInteractor> paywallInteractorProvider) {
    this.paywallInteractorProvider = paywallInteractorProvider;
  }

  @Override
  public PaywallViewModel get() {
    // A new view model is built on every call; whether the interactor is shared across them
    // depends on how its provider is bound, not on this factory.
    return newInstance(paywallInteractorProvider.get());
  }

  public static PaywallViewModel_Factory create(
      Provider<PaywallInteractor> paywallInteractorProvider) {
    return new PaywallViewModel_Factory(paywallInteractorProvider);
  }

  public static PaywallViewModel newInstance(PaywallInteractor paywallInteractor) {
    return new PaywallViewModel(paywallInteractor);
  }
}

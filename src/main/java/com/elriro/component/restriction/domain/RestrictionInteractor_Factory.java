/*
 * Produces RestrictionInteractor objects from a PaywallInteractor provider and a
 * RestrictionRepository provider. The get method resolves both, paywall first, and passes them to
 * newInstance, which calls the constructor.
 */
package com.elriro.component.restriction.domain;

import com.elriro.component.paywall.domain.PaywallInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class RestrictionInteractor_Factory implements Factory<RestrictionInteractor> {
  /**
   * This is the same PaywallInteractor type that PaywallViewModel_Factory injects, so both draw on
   * the one binding Dagger holds for that type.
   */
  private final Provider<PaywallInteractor> paywallInteractorProvider;

  private final Provider<RestrictionRepository> restrictionRepositoryProvider;

  public RestrictionInteractor_Factory(
      Provider<PaywallInteractor> paywallInteractorProvider,
      Provider<RestrictionRepository> restrictionRepositoryProvider) {
    this.paywallInteractorProvider = paywallInteractorProvider;
    this.restrictionRepositoryProvider = restrictionRepositoryProvider;
  }

  @Override
  public RestrictionInteractor get() {
    return newInstance(paywallInteractorProvider.get(), restrictionRepositoryProvider.get());
  }

  public static RestrictionInteractor_Factory create(
      Provider<PaywallInteractor> paywallInteractorProvider,
      Provider<RestrictionRepository> restrictionRepositoryProvider) {
    return new RestrictionInteractor_Factory(paywallInteractorProvider, restrictionRepositoryProvider);
  }

  /**
   * Ready instances can be passed in directly, without Dagger; neither argument is null-checked
   * before the constructor call.
   */
  public static RestrictionInteractor newInstance(PaywallInteractor paywallInteractor,
      RestrictionRepository restrictionRepository) {
    return new RestrictionInteractor(paywallInteractor, restrictionRepository);
  }
}

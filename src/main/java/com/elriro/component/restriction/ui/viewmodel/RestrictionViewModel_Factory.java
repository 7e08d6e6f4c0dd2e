/*
 * Creates RestrictionViewModel objects: the stored RestrictionInteractor provider is resolved on
 * each get call, and the result is handed to newInstance, which builds the view model.
 */
package com.elriro.component.restriction.ui.viewmodel;

import com.elriro.component.restriction.domain.RestrictionInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class RestrictionViewModel_Factory implements Factory<RestrictionViewModel> {
  private final Provider<RestrictionInteractor> restrictionInteractorProvider;

  public RestrictionViewModel_Factory(Provider<RestrictionInteractor> restrictionInteractorProvider) {
    this.restrictionInteractorProvider = restrictionInteractorProvider;
  }

  @Override
  public RestrictionViewModel get() {
    // When RestrictionInteractor_Factory backs this provider, one call here also resolves a
    // PaywallInteractor and a RestrictionRepository before the view model is built.
    return newInstance(restrictionInteractorProvider.get());
  }

  public static RestrictionViewModel_Factory create(
      Provider<RestrictionInteractor> restrictionInteractorProvider) {
    return new RestrictionViewModel_Factory(restrictionInteractorProvider);
  }

  public static RestrictionViewModel newInstance(RestrictionInteractor restrictionInteractor) {
    return new RestrictionViewModel(restrictionInteractor);
  }
}

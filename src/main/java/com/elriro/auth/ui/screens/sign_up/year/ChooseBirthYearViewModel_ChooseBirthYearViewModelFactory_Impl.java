/*
 * Adapts ChooseBirthYearViewModel_Factory to the ChooseBirthYearViewModelFactory interface, so a
 * caller can pass an AuthOption at creation time. create forwards that option to the delegate's
 * get, which supplies the two interactors. The static create wraps a single adapter in a Provider
 * that always returns that instance.
 */
package com.elriro.auth.ui.screens.sign_up.year;

import com.elriro.auth.domain.interactor.auth.AuthOption;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class ChooseBirthYearViewModel_ChooseBirthYearViewModelFactory_Impl implements ChooseBirthYearViewModel.ChooseBirthYearViewModelFactory {
  private final ChooseBirthYearViewModel_Factory delegateFactory;

  ChooseBirthYearViewModel_ChooseBirthYearViewModelFactory_Impl(
      ChooseBirthYearViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ChooseBirthYearViewModel create(AuthOption initialInfo) {
    return delegateFactory.get(initialInfo);
  }

  public static Provider<ChooseBirthYearViewModel.ChooseBirthYearViewModelFactory> create(
      ChooseBirthYearViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new ChooseBirthYearViewModel_ChooseBirthYearViewModelFactory_Impl(delegateFactory));
  }
}

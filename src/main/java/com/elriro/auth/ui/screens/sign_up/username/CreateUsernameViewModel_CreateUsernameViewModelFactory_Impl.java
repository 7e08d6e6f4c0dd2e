/*
 * Adapts CreateUsernameViewModel_Factory to the CreateUsernameViewModelFactory interface, so a
 * caller can supply an AuthOption when it creates the ViewModel. create forwards that option to
 * the delegate's get, which adds the injected interactors. The static create wraps one adapter in
 * a Provider that hands out that same instance.
 */
package com.elriro.auth.ui.screens.sign_up.username;

import com.elriro.auth.domain.interactor.auth.AuthOption;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class CreateUsernameViewModel_CreateUsernameViewModelFactory_Impl implements CreateUsernameViewModel.CreateUsernameViewModelFactory {
  private final CreateUsernameViewModel_Factory delegateFactory;

  CreateUsernameViewModel_CreateUsernameViewModelFactory_Impl(
      CreateUsernameViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public CreateUsernameViewModel create(AuthOption initialInfo) {
    return delegateFactory.get(initialInfo);
  }

  public static Provider<CreateUsernameViewModel.CreateUsernameViewModelFactory> create(
      CreateUsernameViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new CreateUsernameViewModel_CreateUsernameViewModelFactory_Impl(delegateFactory));
  }
}

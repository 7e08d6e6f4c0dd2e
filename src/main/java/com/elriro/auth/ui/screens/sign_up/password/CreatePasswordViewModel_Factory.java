/*
 * Builds CreatePasswordViewModel objects by pulling a SignUpInteractor from the stored provider in
 * get and handing it to newInstance, which calls the constructor. The static create is an
 * alternative to the constructor, and newInstance lets a caller that already holds an interactor
 * skip the provider.
 */
package com.elriro.auth.ui.screens.sign_up.password;

import com.elriro.auth.domain.interactor.auth.in_app_auth.SignUpInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePasswordViewModel_Factory implements Factory<CreatePasswordViewModel> {
  private final Provider<SignUpInteractor> signUpInteractorProvider;

  public CreatePasswordViewModel_Factory(Provider<SignUpInteractor> signUpInteractorProvider) {
    this.signUpInteractorProvider = signUpInteractorProvider;
  }

  @Override
  public CreatePasswordViewModel get() {
    // The provider is read on every call, so each ViewModel gets whatever the provider yields at
    // that moment.
    return newInstance(signUpInteractorProvider.get());
  }

  public static CreatePasswordViewModel_Factory create(
      Provider<SignUpInteractor> signUpInteractorProvider) {
    return new CreatePasswordViewModel_Factory(signUpInteractorProvider);
  }

  public static CreatePasswordViewModel newInstance(SignUpInteractor signUpInteractor) {
    return new CreatePasswordViewModel(signUpInteractor);
  }
}

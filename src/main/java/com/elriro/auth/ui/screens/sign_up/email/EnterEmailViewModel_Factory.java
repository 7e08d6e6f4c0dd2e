/*
 * Supplies the sign-up email-entry view model, whose only dependency is the sign-up interactor
 * held behind one provider. get pulls a value from the provider on each call and passes it to
 * newInstance, which calls the constructor. create builds the factory from the provider.
 */
package com.elriro.auth.ui.screens.sign_up.email;

import com.elriro.auth.domain.interactor.auth.in_app_auth.SignUpInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterEmailViewModel_Factory implements Factory<EnterEmailViewModel> {
  private final Provider<SignUpInteractor> signUpInteractorProvider;

  public EnterEmailViewModel_Factory(Provider<SignUpInteractor> signUpInteractorProvider) {
    this.signUpInteractorProvider = signUpInteractorProvider;
  }

  @Override
  public EnterEmailViewModel get() {
    return newInstance(signUpInteractorProvider.get());
  }

  public static EnterEmailViewModel_Factory create(
      Provider<SignUpInteractor> signUpInteractorProvider) {
    return new EnterEmailViewModel_Factory(signUpInteractorProvider);
  }

  public static EnterEmailViewModel newInstance(SignUpInteractor signUpInteractor) {
    return new EnterEmailViewModel(signUpInteractor);
  }
}

/*
 * Builds the sign-up code-confirmation view model from a sign-up interactor and an auth
 * interactor, each held behind a provider. Each get call reads the sign-up provider first and the
 * auth provider second, then passes both values to newInstance, which calls the constructor in
 * that order. It shares its simple name with the reset-password factory but lives in a different
 * package and builds a different view model.
 */
package com.elriro.auth.ui.screens.sign_up.code;

import com.elriro.auth.domain.interactor.auth.AuthInteractor;
import com.elriro.auth.domain.interactor.auth.in_app_auth.SignUpInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmEmailViewModel_Factory implements Factory<ConfirmEmailViewModel> {
  private final Provider<SignUpInteractor> signUpInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  public ConfirmEmailViewModel_Factory(Provider<SignUpInteractor> signUpInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.signUpInteractorProvider = signUpInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  @Override
  public ConfirmEmailViewModel get() {
    return newInstance(signUpInteractorProvider.get(), authInteractorProvider.get());
  }

  public static ConfirmEmailViewModel_Factory create(
      Provider<SignUpInteractor> signUpInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new ConfirmEmailViewModel_Factory(signUpInteractorProvider, authInteractorProvider);
  }

  public static ConfirmEmailViewModel newInstance(SignUpInteractor signUpInteractor,
      AuthInteractor authInteractor) {
    return new ConfirmEmailViewModel(signUpInteractor, authInteractor);
  }
}

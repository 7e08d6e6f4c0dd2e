/*
 * Builds CreateUsernameViewModel objects that need three injected interactors plus an AuthOption
 * known only when the ViewModel is created. The constructor stores one provider per interactor.
 * get reads each provider once and passes the values, with the caller's option, to newInstance.
 * This class does not implement Factory because get takes an argument, so the adapter class in
 * this package wraps it to expose it through CreateUsernameViewModelFactory.
 */
package com.elriro.auth.ui.screens.sign_up.username;

import com.elriro.auth.domain.interactor.auth.AuthInteractor;
import com.elriro.auth.domain.interactor.auth.AuthOption;
import com.elriro.auth.domain.interactor.auth.in_app_auth.SignUpInteractor;
import com.elriro.auth.domain.interactor.auth.oauth.OAuthInteractor;

import javax.inject.Provider;

public final class CreateUsernameViewModel_Factory {
  private final Provider<SignUpInteractor> signUpInteractorProvider;

  private final Provider<OAuthInteractor> oAuthInteractorProvider;

  private final Provider<AuthInteractor> authInteractorProvider;

  public CreateUsernameViewModel_Factory(Provider<SignUpInteractor> signUpInteractorProvider,
      Provider<OAuthInteractor> oAuthInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.signUpInteractorProvider = signUpInteractorProvider;
    this.oAuthInteractorProvider = oAuthInteractorProvider;
    this.authInteractorProvider = authInteractorProvider;
  }

  public CreateUsernameViewModel get(AuthOption initialInfo) {
    // Providers are read in the order sign-up, OAuth, auth, matching the constructor parameters.
    // initialInfo is passed through without any check, so a null option reaches the ViewModel as
    // it is.
    return newInstance(signUpInteractorProvider.get(), oAuthInteractorProvider.get(), authInteractorProvider.get(), initialInfo);
  }

  public static CreateUsernameViewModel_Factory create(
      Provider<SignUpInteractor> signUpInteractorProvider,
      Provider<OAuthInteractor> oAuthInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new CreateUsernameViewModel_Factory(signUpInteractorProvider, oAuthInteractorProvider, authInteractorProvider);
  }

  public static CreateUsernameViewModel newInstance(SignUpInteractor signUpInteractor,
      OAuthInteractor oAuthInteractor, AuthInteractor authInteractor,
      AuthOption initialInfo) {
    return new CreateUsernameViewModel(signUpInteractor, oAuthInteractor, authInteractor, initialInfo);
  }
}

/*
 * Builds ChooseBirthYearViewModel objects from two injected interactors plus an AuthOption chosen
 * at creation time. The constructor stores the sign-up and OAuth providers. get reads both and
 * passes them, with the option, to newInstance, which calls the constructor. Because get takes an
 * argument, the class implements no Factory interface and is reached through the adapter in this
 * package.
 */
package com.elriro.auth.ui.screens.sign_up.year;

import com.elriro.auth.domain.interactor.auth.AuthOption;
import com.elriro.auth.domain.interactor.auth.in_app_auth.SignUpInteractor;
import com.elriro.auth.domain.interactor.auth.oauth.OAuthInteractor;

import javax.inject.Provider;

public final class ChooseBirthYearViewModel_Factory {
  private final Provider<SignUpInteractor> signUpInteractorProvider;

  private final Provider<OAuthInteractor> oAuthInteractorProvider;

  public ChooseBirthYearViewModel_Factory(Provider<SignUpInteractor> signUpInteractorProvider,
      Provider<OAuthInteractor> oAuthInteractorProvider) {
    this.signUpInteractorProvider = signUpInteractorProvider;
    this.oAuthInteractorProvider = oAuthInteractorProvider;
  }

  public ChooseBirthYearViewModel get(AuthOption initialInfo) {
    // Each call reads both providers again, so two ViewModels built from different options still
    // take their interactors from the same providers.
    return newInstance(signUpInteractorProvider.get(), oAuthInteractorProvider.get(), initialInfo);
  }

  public static ChooseBirthYearViewModel_Factory create(
      Provider<SignUpInteractor> signUpInteractorProvider,
      Provider<OAuthInteractor> oAuthInteractorProvider) {
    return new ChooseBirthYearViewModel_Factory(signUpInteractorProvider, oAuthInteractorProvider);
  }

  public static ChooseBirthYearViewModel newInstance(SignUpInteractor signUpInteractor,
      OAuthInteractor oAuthInteractor, AuthOption initialInfo) {
    return new ChooseBirthYearViewModel(signUpInteractor, oAuthInteractor, initialInfo);
  }
}

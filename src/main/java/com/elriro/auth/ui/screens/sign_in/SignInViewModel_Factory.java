/*
 * Builds the sign-in view model from an auth interactor and a user-profile interactor, each held
 * behind a provider. Each get call reads both providers in that order and passes the values to
 * newInstance, which calls the constructor with the same argument order. create returns a factory
 * wrapping the two providers.
 */
package com.elriro.auth.ui.screens.sign_in;

import com.elriro.auth.domain.interactor.auth.AuthInteractor;
import com.elriro.composent.profile.user.domain.UserProfileInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<UserProfileInteractor> userProfileInteractorProvider;

  public SignInViewModel_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<UserProfileInteractor> userProfileInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.userProfileInteractorProvider = userProfileInteractorProvider;
  }

  @Override
  public SignInViewModel get() {
    return newInstance(authInteractorProvider.get(), userProfileInteractorProvider.get());
  }

  public static SignInViewModel_Factory create(Provider<AuthInteractor> authInteractorProvider,
      Provider<UserProfileInteractor> userProfileInteractorProvider) {
    return new SignInViewModel_Factory(authInteractorProvider, userProfileInteractorProvider);
  }

  /**
   * The argument order matches the constructor: auth interactor first, user-profile interactor
   * second. A new view model is returned on each call.
   */
  public static SignInViewModel newInstance(AuthInteractor authInteractor,
      UserProfileInteractor userProfileInteractor) {
    return new SignInViewModel(authInteractor, userProfileInteractor);
  }
}

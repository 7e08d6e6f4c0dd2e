package com.elriro.auth.ui.fragments;

import com.elriro.auth.domain.interactor.auth.in_app_auth.SignUpInteractor;
import com.elriro.navigator.auth.AuthNavigator;

import component.ads.implement.ui.inter_page.InterPageAdManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the navigator, the inter-page ad manager and the sign-up interactor on a sign-up fragment
 * that already exists. The fields are written directly, so they cannot be private.
 */
public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<AuthNavigator> authNavigatorProvider;

  private final Provider<InterPageAdManager> interPageAdManagerProvider;

  private final Provider<SignUpInteractor> signUpInteractorProvider;

  public SignUpFragment_MembersInjector(Provider<AuthNavigator> authNavigatorProvider,
      Provider<InterPageAdManager> interPageAdManagerProvider,
      Provider<SignUpInteractor> signUpInteractorProvider) {
    this.authNavigatorProvider = authNavigatorProvider;
    this.interPageAdManagerProvider = interPageAdManagerProvider;
    this.signUpInteractorProvider = signUpInteractorProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<AuthNavigator> authNavigatorProvider,
      Provider<InterPageAdManager> interPageAdManagerProvider,
      Provider<SignUpInteractor> signUpInteractorProvider) {
    return new SignUpFragment_MembersInjector(authNavigatorProvider, interPageAdManagerProvider,
        signUpInteractorProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    // If the same fragment is injected twice, the fields are replaced with whatever the providers
    // return at that moment.
    injectAuthNavigator(instance, authNavigatorProvider.get());
    injectInterPageAdManager(instance, interPageAdManagerProvider.get());
    injectSignUpInteractor(instance, signUpInteractorProvider.get());
  }

  public static void injectAuthNavigator(SignUpFragment instance, AuthNavigator authNavigator) {
    instance.authNavigator = authNavigator;
  }

  /**
   * This is static so the ad manager can be supplied directly, without going through a provider.
   */
  public static void injectInterPageAdManager(SignUpFragment instance,
      InterPageAdManager interPageAdManager) {
    instance.interPageAdManager = interPageAdManager;
  }

  public static void injectSignUpInteractor(SignUpFragment instance,
      SignUpInteractor signUpInteractor) {
    instance.signUpInteractor = signUpInteractor;
  }
}

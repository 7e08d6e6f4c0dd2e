package com.elriro.auth.ui.fragments;

import com.elriro.navigator.auth.AuthNavigator;

import component.ads.implement.ui.inter_page.InterPageAdManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the navigator and the inter-page ad manager on a sign-up fragment that already exists. Both
 * fields are written directly, so they cannot be private.
 */
public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<AuthNavigator> authNavigatorProvider;

  private final Provider<InterPageAdManager> interPageAdManagerProvider;

  public SignUpFragment_MembersInjector(Provider<AuthNavigator> authNavigatorProvider,
      Provider<InterPageAdManager> interPageAdManagerProvider) {
    this.authNavigatorProvider = authNavigatorProvider;
    this.interPageAdManagerProvider = interPageAdManagerProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<AuthNavigator> authNavigatorProvider,
      Provider<InterPageAdManager> interPageAdManagerProvider) {
    return new SignUpFragment_MembersInjector(authNavigatorProvider, interPageAdManagerProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    // If the same fragment is injected twice, both fields are replaced with whatever the providers
    // return at that moment.
    injectAuthNavigator(instance, authNavigatorProvider.get());
    injectInterPageAdManager(instance, interPageAdManagerProvider.get());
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
}

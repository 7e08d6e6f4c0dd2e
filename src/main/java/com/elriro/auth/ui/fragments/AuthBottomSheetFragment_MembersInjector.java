/*
 * Fills the two navigator fields of an auth bottom-sheet fragment that already exists, using
 * providers stored when the injector is built with create or the constructor. injectMembers asks
 * each provider for one value and passes it to a static setter. Each setter writes the fragment's
 * field directly, so those fields must be visible from this package. Callers can also use the
 * setters on their own with values they already hold.
 */
package com.elriro.auth.ui.fragments;

import com.elriro.navigator.auth.AuthNavigator;
import com.elriro.navigator.user.UserProfileNavigation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthBottomSheetFragment_MembersInjector implements MembersInjector<AuthBottomSheetFragment> {
  private final Provider<AuthNavigator> authNavigatorProvider;

  private final Provider<UserProfileNavigation> userProfileNavigatorProvider;

  public AuthBottomSheetFragment_MembersInjector(Provider<AuthNavigator> authNavigatorProvider,
      Provider<UserProfileNavigation> userProfileNavigatorProvider) {
    this.authNavigatorProvider = authNavigatorProvider;
    this.userProfileNavigatorProvider = userProfileNavigatorProvider;
  }

  public static MembersInjector<AuthBottomSheetFragment> create(
      Provider<AuthNavigator> authNavigatorProvider,
      Provider<UserProfileNavigation> userProfileNavigatorProvider) {
    return new AuthBottomSheetFragment_MembersInjector(authNavigatorProvider, userProfileNavigatorProvider);
  }

  /**
   * Both providers are queried on every call, auth navigator first, so injecting the same fragment
   * again replaces both fields with whatever the providers return then.
   */
  @Override
  public void injectMembers(AuthBottomSheetFragment instance) {
    injectAuthNavigator(instance, authNavigatorProvider.get());
    injectUserProfileNavigator(instance, userProfileNavigatorProvider.get());
  }

  public static void injectAuthNavigator(AuthBottomSheetFragment instance,
      AuthNavigator authNavigator) {
    instance.authNavigator = authNavigator;
  }

  public static void injectUserProfileNavigator(AuthBottomSheetFragment instance,
      UserProfileNavigation userProfileNavigator) {
    instance.userProfileNavigator = userProfileNavigator;
  }
}

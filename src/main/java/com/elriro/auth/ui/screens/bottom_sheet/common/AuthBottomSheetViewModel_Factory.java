/*
 * Builds the auth bottom-sheet view model from three interactors, each held behind a provider.
 * Each get call pulls one value from every provider and passes them to newInstance, which calls
 * the view model's constructor in the same order: auth, then user profile, then OAuth launch
 * interactor. create and the public constructor both give a factory wrapping the same three
 * providers.
 */
package com.elriro.auth.ui.screens.bottom_sheet.common;

import com.elriro.auth.domain.interactor.auth.AuthInteractor;
import com.elriro.auth.ui.screens.bottom_sheet.oauth_launchers.interactor.LaunchOAuthInteractor;
import com.elriro.composent.profile.user.domain.UserProfileInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthBottomSheetViewModel_Factory implements Factory<AuthBottomSheetViewModel> {
  private final Provider<AuthInteractor> authInteractorProvider;

  private final Provider<UserProfileInteractor> userProfileInteractorProvider;

  private final Provider<LaunchOAuthInteractor> launchOAuthInteractorProvider;

  public AuthBottomSheetViewModel_Factory(Provider<AuthInteractor> authInteractorProvider,
      Provider<UserProfileInteractor> userProfileInteractorProvider,
      Provider<LaunchOAuthInteractor> launchOAuthInteractorProvider) {
    this.authInteractorProvider = authInteractorProvider;
    this.userProfileInteractorProvider = userProfileInteractorProvider;
    this.launchOAuthInteractorProvider = launchOAuthInteractorProvider;
  }

  /**
   * Every call returns a new view model, because newInstance always uses new; only the interactors
   * can be shared, depending on what the providers return.
   */
  @Override
  public AuthBottomSheetViewModel get() {
    return newInstance(authInteractorProvider.get(), userProfileInteractorProvider.get(), launchOAuthInteractorProvider.get());
  }

  public static AuthBottomSheetViewModel_Factory create(
      Provider<AuthInteractor> authInteractorProvider,
      Provider<UserProfileInteractor> userProfileInteractorProvider,
      Provider<LaunchOAuthInteractor> launchOAuthInteractorProvider) {
    return new AuthBottomSheetViewModel_Factory(authInteractorProvider, userProfileInteractorProvider, launchOAuthInteractorProvider);
  }

  /**
   * A caller can pass interactors it already holds here without going through any provider,
   * keeping the same argument order.
   */
  public static AuthBottomSheetViewModel newInstance(AuthInteractor authInteractor,
      UserProfileInteractor userProfileInteractor, LaunchOAuthInteractor launchOAuthInteractor) {
    return new AuthBottomSheetViewModel(authInteractor, userProfileInteractor, launchOAuthInteractor);
  }
}

/*
 * Builds FollowingViewModel objects from a provider for the one interactor the view model needs.
 * get fetches the interactor and passes it to newInstance, which calls the constructor. Calling
 * newInstance directly skips the provider and uses the interactor given.
 */
package com.elriro.component.followings.ui.viewmodel.following;

import com.elriro.component.followings.domain.FollowingsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FollowingViewModel_Factory implements Factory<FollowingViewModel> {
  private final Provider<FollowingsInteractor> followingsInteractorProvider;

  public FollowingViewModel_Factory(
      Provider<FollowingsInteractor> followingsInteractorProvider) {
    this.followingsInteractorProvider = followingsInteractorProvider;
  }

  /**
   * A new view model is constructed on every call.
   */
  @Override
  public FollowingViewModel get() {
    return newInstance(followingsInteractorProvider.get());
  }

  public static FollowingViewModel_Factory create(
      Provider<FollowingsInteractor> followingsInteractorProvider) {
    return new FollowingViewModel_Factory(followingsInteractorProvider);
  }

  public static FollowingViewModel newInstance(FollowingsInteractor followingsInteractor) {
    return new FollowingViewModel(followingsInteractor);
  }
}

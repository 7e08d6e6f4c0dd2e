/*
 * Supplies UserProfileInteractorImpl to dependency injection by holding one Provider per
 * constructor argument, nine in all. They cover the profile repository, video info, user settings
 * read and change, an IO dispatcher, followings, paywall, and two video loaders. create stores the
 * providers, get resolves each one and forwards the values to newInstance, and newInstance calls
 * the constructor directly. Building the factory only stores references; no dependency is resolved
 * until get runs.
 */
package com.elriro.composent.profile.user.domain;

import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository;
import com.prinotra.vottak.user.settings.repository.save.UserSettingsRepositoryChange;
import com.elriro.component.followings.domain.FollowingsInteractor;
import com.elriro.component.paywall.domain.PaywallInteractor;
import com.elriro.component.video.content.domain.VideoInfoRepository;
import com.elriro.component.video.content.domain.interactor.LoadVideosInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UserProfileInteractorImpl_Factory implements Factory<UserProfileInteractorImpl> {
  private final Provider<UserProfileRepository> userProfileRepositoryProvider;

  private final Provider<VideoInfoRepository> videoInfoRepositoryProvider;

  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  private final Provider<UserSettingsRepositoryChange> userSettingsRepositoryChangeProvider;

  /**
   * Kept as a Provider like the rest, so the dispatcher handed over is whatever the injection
   * graph supplies at the time get runs.
   */
  private final Provider<CoroutineDispatcher> dispatcherIOProvider;

  private final Provider<FollowingsInteractor> followingsInteractorProvider;

  private final Provider<PaywallInteractor> paywallInteractorProvider;

  /**
   * Two providers share the type LoadVideosInteractor, so only position and name tell the favorite
   * loader from the uploaded one. The type system cannot catch them being swapped.
   */
  private final Provider<LoadVideosInteractor> favoriteVideosInteractorProvider;

  private final Provider<LoadVideosInteractor> uploadedVideosInteractorProvider;

  public UserProfileInteractorImpl_Factory(
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<VideoInfoRepository> videoInfoRepositoryProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<UserSettingsRepositoryChange> userSettingsRepositoryChangeProvider,
      Provider<CoroutineDispatcher> dispatcherIOProvider,
      Provider<FollowingsInteractor> followingsInteractorProvider,
      Provider<PaywallInteractor> paywallInteractorProvider,
      Provider<LoadVideosInteractor> favoriteVideosInteractorProvider,
      Provider<LoadVideosInteractor> uploadedVideosInteractorProvider) {
    this.userProfileRepositoryProvider = userProfileRepositoryProvider;
    this.videoInfoRepositoryProvider = videoInfoRepositoryProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
    this.userSettingsRepositoryChangeProvider = userSettingsRepositoryChangeProvider;
    this.dispatcherIOProvider = dispatcherIOProvider;
    this.followingsInteractorProvider = followingsInteractorProvider;
    this.paywallInteractorProvider = paywallInteractorProvider;
    this.favoriteVideosInteractorProvider = favoriteVideosInteractorProvider;
    this.uploadedVideosInteractorProvider = uploadedVideosInteractorProvider;
  }

  @Override
  public UserProfileInteractorImpl get() {
    // Resolves the nine providers in constructor order on every call and builds a new interactor
    // each time. favoriteVideosInteractorProvider must come before
    // uploadedVideosInteractorProvider, or the two loaders trade roles.
    return newInstance(userProfileRepositoryProvider.get(), videoInfoRepositoryProvider.get(), userSettingsRepositoryProvider.get(), userSettingsRepositoryChangeProvider.get(), dispatcherIOProvider.get(), followingsInteractorProvider.get(), paywallInteractorProvider.get(), favoriteVideosInteractorProvider.get(), uploadedVideosInteractorProvider.get());
  }

  public static UserProfileInteractorImpl_Factory create(
      Provider<UserProfileRepository> userProfileRepositoryProvider,
      Provider<VideoInfoRepository> videoInfoRepositoryProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<UserSettingsRepositoryChange> userSettingsRepositoryChangeProvider,
      Provider<CoroutineDispatcher> dispatcherIOProvider,
      Provider<FollowingsInteractor> followingsInteractorProvider,
      Provider<PaywallInteractor> paywallInteractorProvider,
      Provider<LoadVideosInteractor> favoriteVideosInteractorProvider,
      Provider<LoadVideosInteractor> uploadedVideosInteractorProvider) {
    // Arguments pass through in the same order as the constructor's parameters, which matters most
    // for the two LoadVideosInteractor providers sitting next to each other.
    return new UserProfileInteractorImpl_Factory(userProfileRepositoryProvider, videoInfoRepositoryProvider, userSettingsRepositoryProvider, userSettingsRepositoryChangeProvider, dispatcherIOProvider, followingsInteractorProvider, paywallInteractorProvider, favoriteVideosInteractorProvider, uploadedVideosInteractorProvider);
  }

  /**
   * Direct construction path for callers that hold ready values. The eighth argument becomes the
   * favorites loader and the ninth the uploads loader.
   */
  public static UserProfileInteractorImpl newInstance(UserProfileRepository userProfileRepository,
      VideoInfoRepository videoInfoRepository,
      UserSettingsRepository userSettingsRepository,
      UserSettingsRepositoryChange userSettingsRepositoryChange,
      CoroutineDispatcher dispatcherIO, FollowingsInteractor followingsInteractor,
      PaywallInteractor paywallInteractor,
      LoadVideosInteractor favoriteVideosInteractor,
      LoadVideosInteractor uploadedVideosInteractor) {
    return new UserProfileInteractorImpl(userProfileRepository, videoInfoRepository, userSettingsRepository, userSettingsRepositoryChange, dispatcherIO, followingsInteractor, paywallInteractor, favoriteVideosInteractor, uploadedVideosInteractor);
  }
}

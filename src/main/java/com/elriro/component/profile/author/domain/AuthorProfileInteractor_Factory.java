/*
 * Creates AuthorProfileInteractor objects by wiring together the author profile repository, the
 * user settings repository, the video loading interactor, a coroutine dispatcher and the
 * followings interactor. The constructor or create captures the five providers. Each get call
 * resolves all five and hands them to newInstance, which invokes the interactor constructor in the
 * same parameter order.
 */
package com.elriro.component.profile.author.domain;

import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository;
import com.elriro.component.followings.domain.FollowingsInteractor;
import com.elriro.component.video.content.domain.interactor.LoadVideosInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings("all")
public final class AuthorProfileInteractor_Factory implements Factory<AuthorProfileInteractor> {
  private final Provider<AuthorProfileRepository> authorProfileRepositoryProvider;

  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  private final Provider<LoadVideosInteractor> loadVideosInteractorProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<FollowingsInteractor> followingsInteractorProvider;

  /**
   * No provider is checked or resolved here, so building the factory cannot fail because of a
   * dependency; any problem shows up only when get runs.
   */
  public AuthorProfileInteractor_Factory(
      Provider<AuthorProfileRepository> authorProfileRepositoryProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<LoadVideosInteractor> loadVideosInteractorProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FollowingsInteractor> followingsInteractorProvider) {
    this.authorProfileRepositoryProvider = authorProfileRepositoryProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
    this.loadVideosInteractorProvider = loadVideosInteractorProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.followingsInteractorProvider = followingsInteractorProvider;
  }

  /**
   * Resolution order is repository, user settings, video loading, dispatcher, then followings. A
   * single get call makes exactly five provider lookups and returns a new interactor each time.
   */
  @Override
  public AuthorProfileInteractor get() {
    return newInstance(authorProfileRepositoryProvider.get(), userSettingsRepositoryProvider.get(), loadVideosInteractorProvider.get(), dispatcherProvider.get(), followingsInteractorProvider.get());
  }

  public static AuthorProfileInteractor_Factory create(
      Provider<AuthorProfileRepository> authorProfileRepositoryProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<LoadVideosInteractor> loadVideosInteractorProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<FollowingsInteractor> followingsInteractorProvider) {
    return new AuthorProfileInteractor_Factory(authorProfileRepositoryProvider, userSettingsRepositoryProvider, loadVideosInteractorProvider, dispatcherProvider, followingsInteractorProvider);
  }

  /**
   * The dispatcher is the fourth parameter here but the first in
   * AuthorProfileRepositoryImpl_Factory.newInstance, so arguments cannot be carried between these
   * factories by position.
   */
  public static AuthorProfileInteractor newInstance(
      AuthorProfileRepository authorProfileRepository,
      UserSettingsRepository userSettingsRepository, LoadVideosInteractor loadVideosInteractor,
      CoroutineDispatcher dispatcher, FollowingsInteractor followingsInteractor) {
    return new AuthorProfileInteractor(authorProfileRepository, userSettingsRepository, loadVideosInteractor, dispatcher, followingsInteractor);
  }
}

/*
 * Builds UserProfileRepositoryImpl for dependency injection from five Providers held as fields: a
 * coroutine dispatcher, the profile API, a mapper, and the user settings read and change
 * repositories. create wraps the providers into a factory, get pulls one value from each provider
 * and hands them to newInstance, and newInstance is the plain constructor call. That last step
 * also serves callers who already hold the dependencies.
 */
package com.elriro.composent.profile.user.data;

import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository;
import com.prinotra.vottak.user.settings.repository.save.UserSettingsRepositoryChange;
import com.elriro.composent.profile.user.data.api.UserProfileApi;
import com.elriro.composent.profile.user.data.mapper.UserProfileMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class UserProfileRepositoryImpl_Factory implements Factory<UserProfileRepositoryImpl> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<UserProfileApi> userProfileApiProvider;

  private final Provider<UserProfileMapper> userProfileMapperProvider;

  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  private final Provider<UserSettingsRepositoryChange> userSettingsRepositoryChangeProvider;

  public UserProfileRepositoryImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<UserProfileApi> userProfileApiProvider,
      Provider<UserProfileMapper> userProfileMapperProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<UserSettingsRepositoryChange> userSettingsRepositoryChangeProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.userProfileApiProvider = userProfileApiProvider;
    this.userProfileMapperProvider = userProfileMapperProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
    this.userSettingsRepositoryChangeProvider = userSettingsRepositoryChangeProvider;
  }

  @Override
  public UserProfileRepositoryImpl get() {
    // Each call resolves all five providers again and constructs a new repository, so any sharing
    // of instances depends on how the providers themselves are scoped. Values are taken in the
    // constructor's parameter order.
    return newInstance(dispatcherProvider.get(), userProfileApiProvider.get(), userProfileMapperProvider.get(), userSettingsRepositoryProvider.get(), userSettingsRepositoryChangeProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; no provider is resolved until get is called.
   */
  public static UserProfileRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<UserProfileApi> userProfileApiProvider,
      Provider<UserProfileMapper> userProfileMapperProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<UserSettingsRepositoryChange> userSettingsRepositoryChangeProvider) {
    return new UserProfileRepositoryImpl_Factory(dispatcherProvider, userProfileApiProvider, userProfileMapperProvider, userSettingsRepositoryProvider, userSettingsRepositoryChangeProvider);
  }

  /**
   * Takes values, not providers, so it can build the repository without a factory. The argument
   * order must match the UserProfileRepositoryImpl constructor exactly.
   */
  public static UserProfileRepositoryImpl newInstance(CoroutineDispatcher dispatcher,
      UserProfileApi userProfileApi, UserProfileMapper userProfileMapper,
      UserSettingsRepository userSettingsRepository,
      UserSettingsRepositoryChange userSettingsRepositoryChange) {
    return new UserProfileRepositoryImpl(dispatcher, userProfileApi, userProfileMapper, userSettingsRepository, userSettingsRepositoryChange);
  }
}

/*
 * Creates TokenAuthenticator objects for Dagger from three held providers. create() wraps the
 * providers in a factory. get() reads one value from each provider and passes them to
 * newInstance(), the only place the constructor is called. Nothing is cached here, so every get()
 * asks all three providers again.
 */
package com.prinotra.vottak.common.network.retrofit.authentificator;

import com.prinotra.vottak.common.relogin.domain.ReLoginRepository;
import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository;
import com.prinotra.vottak.user.settings.repository.save.UserSettingsRepositoryChange;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TokenAuthenticator_Factory implements Factory<TokenAuthenticator> {
  // The order is the same everywhere: the change repository comes first, the re-login repository
  // second and the plain settings repository last, in the fields, in create() and in the
  // constructor call.
  private final Provider<UserSettingsRepositoryChange> userSettingsRepositoryChangeProvider;

  private final Provider<ReLoginRepository> reLoginRepositoryProvider;

  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  public TokenAuthenticator_Factory(
      Provider<UserSettingsRepositoryChange> userSettingsRepositoryChangeProvider,
      Provider<ReLoginRepository> reLoginRepositoryProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    this.userSettingsRepositoryChangeProvider = userSettingsRepositoryChangeProvider;
    this.reLoginRepositoryProvider = reLoginRepositoryProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
  }

  @Override
  public TokenAuthenticator get() {
    // Builds a new TokenAuthenticator on every call; the three dependencies it receives are
    // whatever the providers return at that moment.
    return newInstance(userSettingsRepositoryChangeProvider.get(), reLoginRepositoryProvider.get(), userSettingsRepositoryProvider.get());
  }

  public static TokenAuthenticator_Factory create(
      Provider<UserSettingsRepositoryChange> userSettingsRepositoryChangeProvider,
      Provider<ReLoginRepository> reLoginRepositoryProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider) {
    return new TokenAuthenticator_Factory(userSettingsRepositoryChangeProvider, reLoginRepositoryProvider, userSettingsRepositoryProvider);
  }

  public static TokenAuthenticator newInstance(
      UserSettingsRepositoryChange userSettingsRepositoryChange,
      ReLoginRepository reLoginRepository, UserSettingsRepository userSettingsRepository) {
    return new TokenAuthenticator(userSettingsRepositoryChange, reLoginRepository, userSettingsRepository);
  }
}

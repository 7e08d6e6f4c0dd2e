/*
 * Builds ConsentManagerImpl objects by pulling an ad manager, app config and two coroutine
 * dispatchers from providers and handing them to its constructor. The providers are captured once,
 * at construction. Each get() call resolves all four again and constructs a new object through
 * newInstance.
 */
package com.elriro.component.ads.consent;

import com.core.config.AppConfig;
import com.prinotra.vottak.ads.domain.AdManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ConsentManagerImpl_Factory implements Factory<ConsentManagerImpl> {
  private final Provider<AdManager> adManagerProvider;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Both dispatcher providers have the same type, so only their position tells them apart.
   * Swapping the io and main arguments anywhere in this class would still compile, but each
   * dispatcher would reach the other parameter.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  public ConsentManagerImpl_Factory(Provider<AdManager> adManagerProvider,
      Provider<AppConfig> appConfigProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    this.adManagerProvider = adManagerProvider;
    this.appConfigProvider = appConfigProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.mainDispatcherProvider = mainDispatcherProvider;
  }

  @Override
  public ConsentManagerImpl get() {
    return newInstance(adManagerProvider.get(), appConfigProvider.get(), ioDispatcherProvider.get(), mainDispatcherProvider.get());
  }

  public static ConsentManagerImpl_Factory create(Provider<AdManager> adManagerProvider,
      Provider<AppConfig> appConfigProvider, Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<CoroutineDispatcher> mainDispatcherProvider) {
    return new ConsentManagerImpl_Factory(adManagerProvider, appConfigProvider, ioDispatcherProvider, mainDispatcherProvider);
  }

  /**
   * Lets a caller that already holds resolved dependencies build the object directly, without any
   * provider.
   */
  public static ConsentManagerImpl newInstance(AdManager adManager, AppConfig appConfig,
      CoroutineDispatcher ioDispatcher, CoroutineDispatcher mainDispatcher) {
    return new ConsentManagerImpl(adManager, appConfig, ioDispatcher, mainDispatcher);
  }
}

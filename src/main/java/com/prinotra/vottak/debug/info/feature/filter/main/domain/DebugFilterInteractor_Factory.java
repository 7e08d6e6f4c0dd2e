/*
 * Builds DebugFilterInteractor objects for Dagger from four providers: the type, launch and search
 * filter repositories plus a coroutine dispatcher. The static create method only stores the
 * providers. Each get call pulls one value from every provider and passes them to newInstance,
 * which calls the constructor directly. No instance is cached here, so whether callers share one
 * interactor depends on how the providers behave.
 */
package com.prinotra.vottak.debug.info.feature.filter.main.domain;

import com.prinotra.vottak.debug.info.feature.filter.launch.domain.LaunchDebugFilterRepository;
import com.prinotra.vottak.debug.info.feature.filter.search.domain.DebugSearchFilterRepository;
import com.prinotra.vottak.debug.info.feature.filter.type.domain.TypeDebugFilterRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DebugFilterInteractor_Factory implements Factory<DebugFilterInteractor> {
  /**
   * Kept unresolved until needed; get is the only method in this class that calls the providers,
   * so nothing is built while the factory is only being wired.
   */
  private final Provider<TypeDebugFilterRepository> infoTypeDebugFilterRepositoryProvider;

  private final Provider<LaunchDebugFilterRepository> launchDebugFilterRepositoryProvider;

  private final Provider<DebugSearchFilterRepository> debugSearchFilterRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DebugFilterInteractor_Factory(
      Provider<TypeDebugFilterRepository> infoTypeDebugFilterRepositoryProvider,
      Provider<LaunchDebugFilterRepository> launchDebugFilterRepositoryProvider,
      Provider<DebugSearchFilterRepository> debugSearchFilterRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.infoTypeDebugFilterRepositoryProvider = infoTypeDebugFilterRepositoryProvider;
    this.launchDebugFilterRepositoryProvider = launchDebugFilterRepositoryProvider;
    this.debugSearchFilterRepositoryProvider = debugSearchFilterRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DebugFilterInteractor get() {
    // Calls the providers in constructor order: type, launch, search, then dispatcher. If one of
    // them throws, the exception leaves get and no interactor is built.
    return newInstance(infoTypeDebugFilterRepositoryProvider.get(), launchDebugFilterRepositoryProvider.get(), debugSearchFilterRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static DebugFilterInteractor_Factory create(
      Provider<TypeDebugFilterRepository> infoTypeDebugFilterRepositoryProvider,
      Provider<LaunchDebugFilterRepository> launchDebugFilterRepositoryProvider,
      Provider<DebugSearchFilterRepository> debugSearchFilterRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DebugFilterInteractor_Factory(infoTypeDebugFilterRepositoryProvider, launchDebugFilterRepositoryProvider, debugSearchFilterRepositoryProvider, dispatcherProvider);
  }

  /**
   * Lets a caller that already holds the four dependencies build the interactor without providers;
   * the parameter order must match the DebugFilterInteractor constructor.
   */
  public static DebugFilterInteractor newInstance(
      TypeDebugFilterRepository infoTypeDebugFilterRepository,
      LaunchDebugFilterRepository launchDebugFilterRepository,
      DebugSearchFilterRepository debugSearchFilterRepository, CoroutineDispatcher dispatcher) {
    return new DebugFilterInteractor(infoTypeDebugFilterRepository, launchDebugFilterRepository, debugSearchFilterRepository, dispatcher);
  }
}

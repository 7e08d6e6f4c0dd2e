/*
 * Supplies DebugInfoListRepositoryImpl to Dagger from six providers: the debug info database, an
 * entity mapper, the launch, type and search filter repositories, and a coroutine dispatcher. The
 * static create method wraps the providers without resolving them. Each get call resolves all six
 * and hands them to newInstance, which invokes the constructor. Nothing here caches the result, so
 * each get yields a new repository object built from whatever the providers return at that moment.
 */
package com.prinotra.vottak.debug.info.feature.list.data;

import com.prinotra.vottak.debug.info.feature.filter.launch.domain.LaunchDebugFilterRepository;
import com.prinotra.vottak.debug.info.feature.filter.search.domain.DebugSearchFilterRepository;
import com.prinotra.vottak.debug.info.feature.filter.type.domain.TypeDebugFilterRepository;
import com.prinotra.vottak.debug.info.main.data.database.DebugInfoDatabase;
import com.prinotra.vottak.debug.info.mapper.DebugInfoEntityMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DebugInfoListRepositoryImpl_Factory implements Factory<DebugInfoListRepositoryImpl> {
  /**
   * Every provider field is final and set once in the constructor, so one factory object stays
   * tied to one set of dependency sources for its lifetime.
   */
  private final Provider<DebugInfoDatabase> debugInfoDatabaseProvider;

  private final Provider<DebugInfoEntityMapper> debugInfoEntityMapperProvider;

  private final Provider<LaunchDebugFilterRepository> launchDebugFilterRepositoryProvider;

  private final Provider<TypeDebugFilterRepository> typeDebugFilterRepositoryProvider;

  private final Provider<DebugSearchFilterRepository> debugSearchFilterRepositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public DebugInfoListRepositoryImpl_Factory(
      Provider<DebugInfoDatabase> debugInfoDatabaseProvider,
      Provider<DebugInfoEntityMapper> debugInfoEntityMapperProvider,
      Provider<LaunchDebugFilterRepository> launchDebugFilterRepositoryProvider,
      Provider<TypeDebugFilterRepository> typeDebugFilterRepositoryProvider,
      Provider<DebugSearchFilterRepository> debugSearchFilterRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.debugInfoDatabaseProvider = debugInfoDatabaseProvider;
    this.debugInfoEntityMapperProvider = debugInfoEntityMapperProvider;
    this.launchDebugFilterRepositoryProvider = launchDebugFilterRepositoryProvider;
    this.typeDebugFilterRepositoryProvider = typeDebugFilterRepositoryProvider;
    this.debugSearchFilterRepositoryProvider = debugSearchFilterRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DebugInfoListRepositoryImpl get() {
    // The argument order is database, mapper, launch, type, search, dispatcher. Unlike
    // DebugFilterInteractor, the launch repository comes before the type repository here, so
    // argument lists should not be copied between the two factories. A provider that throws stops
    // construction before the constructor runs.
    return newInstance(debugInfoDatabaseProvider.get(), debugInfoEntityMapperProvider.get(), launchDebugFilterRepositoryProvider.get(), typeDebugFilterRepositoryProvider.get(), debugSearchFilterRepositoryProvider.get(), dispatcherProvider.get());
  }

  public static DebugInfoListRepositoryImpl_Factory create(
      Provider<DebugInfoDatabase> debugInfoDatabaseProvider,
      Provider<DebugInfoEntityMapper> debugInfoEntityMapperProvider,
      Provider<LaunchDebugFilterRepository> launchDebugFilterRepositoryProvider,
      Provider<TypeDebugFilterRepository> typeDebugFilterRepositoryProvider,
      Provider<DebugSearchFilterRepository> debugSearchFilterRepositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new DebugInfoListRepositoryImpl_Factory(debugInfoDatabaseProvider, debugInfoEntityMapperProvider, launchDebugFilterRepositoryProvider, typeDebugFilterRepositoryProvider, debugSearchFilterRepositoryProvider, dispatcherProvider);
  }

  /**
   * get uses this path to construct the repository. A caller with ready dependencies can also call
   * it directly, and no null checks are done before the constructor runs.
   */
  public static DebugInfoListRepositoryImpl newInstance(DebugInfoDatabase debugInfoDatabase,
      DebugInfoEntityMapper debugInfoEntityMapper,
      LaunchDebugFilterRepository launchDebugFilterRepository,
      TypeDebugFilterRepository typeDebugFilterRepository,
      DebugSearchFilterRepository debugSearchFilterRepository, CoroutineDispatcher dispatcher) {
    return new DebugInfoListRepositoryImpl(debugInfoDatabase, debugInfoEntityMapper, launchDebugFilterRepository, typeDebugFilterRepository, debugSearchFilterRepository, dispatcher);
  }
}

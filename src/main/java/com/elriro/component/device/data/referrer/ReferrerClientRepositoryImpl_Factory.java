/*
 * Creates ReferrerClientRepositoryImpl objects from an Android Context, a profiling repository and
 * device preferences. The providers are kept as given, and every get() call resolves each one once
 * and builds a new repository through newInstance. create() simply calls the constructor.
 */
package com.elriro.component.device.data.referrer;

import android.content.Context;

import com.prinotra.vottak.common.network.profiling.domain.ProfilingRepository;
import com.elriro.component.device.data.preferences.DevicePreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferrerClientRepositoryImpl_Factory implements Factory<ReferrerClientRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ProfilingRepository> profilingRepositoryProvider;

  private final Provider<DevicePreferences> devicePreferencesProvider;

  public ReferrerClientRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<ProfilingRepository> profilingRepositoryProvider,
      Provider<DevicePreferences> devicePreferencesProvider) {
    this.contextProvider = contextProvider;
    this.profilingRepositoryProvider = profilingRepositoryProvider;
    this.devicePreferencesProvider = devicePreferencesProvider;
  }

  @Override
  public ReferrerClientRepositoryImpl get() {
    // A null provider passed to the constructor is not caught there; it surfaces here as a
    // NullPointerException.
    return newInstance(contextProvider.get(), profilingRepositoryProvider.get(), devicePreferencesProvider.get());
  }

  public static ReferrerClientRepositoryImpl_Factory create(
      Provider<Context> contextProvider, Provider<ProfilingRepository> profilingRepositoryProvider,
      Provider<DevicePreferences> devicePreferencesProvider) {
    return new ReferrerClientRepositoryImpl_Factory(contextProvider, profilingRepositoryProvider, devicePreferencesProvider);
  }

  /**
   * Takes already resolved values, so a caller can build the repository with any Context it holds,
   * without providers.
   */
  public static ReferrerClientRepositoryImpl newInstance(Context context,
      ProfilingRepository profilingRepository, DevicePreferences devicePreferences) {
    return new ReferrerClientRepositoryImpl(context, profilingRepository, devicePreferences);
  }
}

/*
 * Builds PushTokenRepositoryImpl from a profiling repository, device preferences and a push-token
 * event repository, each obtained through its own Provider. The constructor only stores the
 * providers; nothing is resolved until get(), which pulls all three in parameter order and passes
 * them to newInstance. Because newInstance always invokes the constructor, each get() returns a
 * new repository. Whether the three dependencies are shared between repositories depends on the
 * providers supplied.
 */
package com.elriro.component.device.data.push;

import com.prinotra.vottak.common.network.profiling.domain.ProfilingRepository;
import com.elriro.component.device.data.preferences.DevicePreferences;
import com.elriro.component.device.domain.event.PushTokenEventRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushTokenRepositoryImpl_Factory implements Factory<PushTokenRepositoryImpl> {
  private final Provider<ProfilingRepository> profilingRepositoryProvider;

  private final Provider<DevicePreferences> devicePreferencesProvider;

  private final Provider<PushTokenEventRepository> pushTokenEventRepositoryProvider;

  public PushTokenRepositoryImpl_Factory(
      Provider<ProfilingRepository> profilingRepositoryProvider,
      Provider<DevicePreferences> devicePreferencesProvider,
      Provider<PushTokenEventRepository> pushTokenEventRepositoryProvider) {
    this.profilingRepositoryProvider = profilingRepositoryProvider;
    this.devicePreferencesProvider = devicePreferencesProvider;
    this.pushTokenEventRepositoryProvider = pushTokenEventRepositoryProvider;
  }

  @Override
  public PushTokenRepositoryImpl get() {
    // The argument order must match the constructor's parameter order. The three types all differ,
    // so a mismatch would fail to compile rather than silently mix up values.
    return newInstance(profilingRepositoryProvider.get(), devicePreferencesProvider.get(), pushTokenEventRepositoryProvider.get());
  }

  public static PushTokenRepositoryImpl_Factory create(
      Provider<ProfilingRepository> profilingRepositoryProvider,
      Provider<DevicePreferences> devicePreferencesProvider,
      Provider<PushTokenEventRepository> pushTokenEventRepositoryProvider) {
    return new PushTokenRepositoryImpl_Factory(profilingRepositoryProvider, devicePreferencesProvider, pushTokenEventRepositoryProvider);
  }

  public static PushTokenRepositoryImpl newInstance(ProfilingRepository profilingRepository,
      DevicePreferences devicePreferences,
      PushTokenEventRepository pushTokenEventRepository) {
    return new PushTokenRepositoryImpl(profilingRepository, devicePreferences, pushTokenEventRepository);
  }
}

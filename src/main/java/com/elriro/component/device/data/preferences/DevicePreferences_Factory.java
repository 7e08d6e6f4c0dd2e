/*
 * Wraps a PreferencesManager provider so that each get() resolves it and constructs a fresh
 * DevicePreferences around the result. create() and newInstance() expose those two steps
 * separately, for callers that hold a provider or an already resolved manager.
 */
package com.elriro.component.device.data.preferences;

import com.prinotra.vottak.user.settings.hawk.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicePreferences_Factory implements Factory<DevicePreferences> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public DevicePreferences_Factory(Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public DevicePreferences get() {
    // Nothing is cached here, so two get() calls give two separate DevicePreferences objects.
    return newInstance(preferencesManagerProvider.get());
  }

  public static DevicePreferences_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new DevicePreferences_Factory(preferencesManagerProvider);
  }

  public static DevicePreferences newInstance(PreferencesManager preferencesManager) {
    return new DevicePreferences(preferencesManager);
  }
}

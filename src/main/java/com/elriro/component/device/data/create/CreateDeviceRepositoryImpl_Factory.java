/*
 * Assembles CreateDeviceRepositoryImpl from a coroutine dispatcher, an Android Context, a
 * create-device API, device preferences and app config, each reached through a Provider held in a
 * field. The providers are stored at construction without checks, so a null one fails only when
 * get() calls it. Each get() resolves the five providers in constructor-parameter order and passes
 * the values to newInstance. Because newInstance always calls the constructor, every get() yields
 * a distinct repository object.
 */
package com.elriro.component.device.data.create;

import android.content.Context;

import com.core.config.AppConfig;
import com.elriro.component.device.data.create.api.CreateDeviceApi;
import com.elriro.component.device.data.preferences.DevicePreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CreateDeviceRepositoryImpl_Factory implements Factory<CreateDeviceRepositoryImpl> {
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<Context> contextProvider;

  private final Provider<CreateDeviceApi> createDeviceApiProvider;

  private final Provider<DevicePreferences> devicePreferencesProvider;

  private final Provider<AppConfig> appConfigProvider;

  public CreateDeviceRepositoryImpl_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<Context> contextProvider, Provider<CreateDeviceApi> createDeviceApiProvider,
      Provider<DevicePreferences> devicePreferencesProvider,
      Provider<AppConfig> appConfigProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.contextProvider = contextProvider;
    this.createDeviceApiProvider = createDeviceApiProvider;
    this.devicePreferencesProvider = devicePreferencesProvider;
    this.appConfigProvider = appConfigProvider;
  }

  @Override
  public CreateDeviceRepositoryImpl get() {
    // Java evaluates these arguments left to right, so the dispatcher is resolved before the
    // context. Any side effects inside the providers happen in that order.
    return newInstance(dispatcherProvider.get(), contextProvider.get(), createDeviceApiProvider.get(), devicePreferencesProvider.get(), appConfigProvider.get());
  }

  public static CreateDeviceRepositoryImpl_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<Context> contextProvider,
      Provider<CreateDeviceApi> createDeviceApiProvider,
      Provider<DevicePreferences> devicePreferencesProvider,
      Provider<AppConfig> appConfigProvider) {
    return new CreateDeviceRepositoryImpl_Factory(dispatcherProvider, contextProvider, createDeviceApiProvider, devicePreferencesProvider, appConfigProvider);
  }

  /**
   * This is the direct construction path that get() uses. Callers with ready values can use it to
   * skip the providers entirely.
   */
  public static CreateDeviceRepositoryImpl newInstance(CoroutineDispatcher dispatcher,
      Context context, CreateDeviceApi createDeviceApi, DevicePreferences devicePreferences,
      AppConfig appConfig) {
    return new CreateDeviceRepositoryImpl(dispatcher, context, createDeviceApi, devicePreferences, appConfig);
  }
}

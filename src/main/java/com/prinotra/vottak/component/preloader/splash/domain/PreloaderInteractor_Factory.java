/*
 * Creates PreloaderInteractor objects for Dagger from two held providers. get() reads the device
 * use case and the dispatcher from them and passes both to newInstance(), which calls the
 * constructor; create() only wraps the providers. Nothing is cached, so each get() yields a new
 * interactor.
 */
package com.prinotra.vottak.component.preloader.splash.domain;

import com.elriro.component.device.domain.usecase.CreateDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PreloaderInteractor_Factory implements Factory<PreloaderInteractor> {
  private final Provider<CreateDeviceUseCase> createDeviceUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public PreloaderInteractor_Factory(Provider<CreateDeviceUseCase> createDeviceUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.createDeviceUseCaseProvider = createDeviceUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PreloaderInteractor get() {
    // The arguments keep the constructor's order, use case first and dispatcher second.
    return newInstance(createDeviceUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static PreloaderInteractor_Factory create(
      Provider<CreateDeviceUseCase> createDeviceUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new PreloaderInteractor_Factory(createDeviceUseCaseProvider, dispatcherProvider);
  }

  // This can be called without providers when both values are already at hand.
  public static PreloaderInteractor newInstance(CreateDeviceUseCase createDeviceUseCase,
      CoroutineDispatcher dispatcher) {
    return new PreloaderInteractor(createDeviceUseCase, dispatcher);
  }
}

/*
 * Creates StreamsIncludeInteractor objects from a coroutine dispatcher and a StreamsInteractor.
 * Both are held as providers and queried again on each get(), so every call builds a new
 * interactor.
 */
package com.elriro.component.video.content.domain.interactor.include;

import com.elriro.component.streaming.domain.interactor.common.StreamsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StreamsIncludeInteractor_Factory implements Factory<StreamsIncludeInteractor> {
  private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

  private final Provider<StreamsInteractor> streamsInteractorProvider;

  public StreamsIncludeInteractor_Factory(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<StreamsInteractor> streamsInteractorProvider) {
    this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    this.streamsInteractorProvider = streamsInteractorProvider;
  }

  @Override
  public StreamsIncludeInteractor get() {
    // The dispatcher is fetched before the streams interactor because Java evaluates arguments
    // left to right; the positions must match newInstance's parameters, since nothing but their
    // order ties them together.
    return newInstance(coroutineDispatcherProvider.get(), streamsInteractorProvider.get());
  }

  public static StreamsIncludeInteractor_Factory create(
      Provider<CoroutineDispatcher> coroutineDispatcherProvider,
      Provider<StreamsInteractor> streamsInteractorProvider) {
    return new StreamsIncludeInteractor_Factory(coroutineDispatcherProvider, streamsInteractorProvider);
  }

  // Takes finished instances and bypasses the providers.
  public static StreamsIncludeInteractor newInstance(CoroutineDispatcher coroutineDispatcher,
      StreamsInteractor streamsInteractor) {
    return new StreamsIncludeInteractor(coroutineDispatcher, streamsInteractor);
  }
}

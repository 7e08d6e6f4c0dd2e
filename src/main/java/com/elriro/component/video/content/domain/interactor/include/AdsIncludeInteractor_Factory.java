/*
 * Builds AdsIncludeInteractor objects from three providers: a video repository, an ad-loading use
 * case and a coroutine dispatcher. The providers are stored unresolved and queried in constructor
 * order on every get(), which passes the results to newInstance and so creates a new interactor
 * per call.
 */
package com.elriro.component.video.content.domain.interactor.include;

import com.prinotra.vottak.ads.domain.usecase.LoadAdUseCase;
import com.elriro.component.video.content.domain.VideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdsIncludeInteractor_Factory implements Factory<AdsIncludeInteractor> {
  private final Provider<VideoRepository> videoRepositoryProvider;

  private final Provider<LoadAdUseCase> feedAdUseCaseProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public AdsIncludeInteractor_Factory(Provider<VideoRepository> videoRepositoryProvider,
      Provider<LoadAdUseCase> feedAdUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
    this.feedAdUseCaseProvider = feedAdUseCaseProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AdsIncludeInteractor get() {
    // Java evaluates arguments left to right, so the repository is obtained before the use case
    // and the dispatcher; if a provider throws, the later ones are not called and no interactor is
    // built.
    return newInstance(videoRepositoryProvider.get(), feedAdUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static AdsIncludeInteractor_Factory create(
      Provider<VideoRepository> videoRepositoryProvider,
      Provider<LoadAdUseCase> feedAdUseCaseProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new AdsIncludeInteractor_Factory(videoRepositoryProvider, feedAdUseCaseProvider, dispatcherProvider);
  }

  // Passes ready instances straight to the interactor's constructor without touching any provider.
  public static AdsIncludeInteractor newInstance(VideoRepository videoRepository,
      LoadAdUseCase feedAdUseCase, CoroutineDispatcher dispatcher) {
    return new AdsIncludeInteractor(videoRepository, feedAdUseCase, dispatcher);
  }
}

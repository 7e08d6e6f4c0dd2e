/*
 * Builds LoadVideosInteractor objects for Dagger through its Factory interface. It holds a
 * VideoRepository provider and resolves it only when get() is called, so each get() yields a new
 * interactor.
 */
package com.elriro.component.video.content.domain.interactor;

import com.elriro.component.video.content.domain.VideoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadVideosInteractor_Factory implements Factory<LoadVideosInteractor> {
  private final Provider<VideoRepository> videoRepositoryProvider;

  public LoadVideosInteractor_Factory(Provider<VideoRepository> videoRepositoryProvider) {
    this.videoRepositoryProvider = videoRepositoryProvider;
  }

  @Override
  public LoadVideosInteractor get() {
    // The repository is requested from the provider at call time, not at construction, so whether
    // several interactors share one repository depends on the provider, not on this factory.
    return newInstance(videoRepositoryProvider.get());
  }

  public static LoadVideosInteractor_Factory create(
      Provider<VideoRepository> videoRepositoryProvider) {
    return new LoadVideosInteractor_Factory(videoRepositoryProvider);
  }

  public static LoadVideosInteractor newInstance(VideoRepository videoRepository) {
    return new LoadVideosInteractor(videoRepository);
  }
}

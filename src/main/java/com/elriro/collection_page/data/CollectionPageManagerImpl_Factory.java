package com.elriro.collection_page.data;

import com.elriro.component.streaming.domain.interactor.common.StreamsInteractor;
import com.elriro.component.video.content.ui.paging.adapter.page.VideoPagingSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CollectionPageManagerImpl from its two providers. Every get call constructs a new
 * manager; whether the dependencies are shared depends only on the providers.
 */
public final class CollectionPageManagerImpl_Factory implements Factory<CollectionPageManagerImpl> {
  private final Provider<VideoPagingSource> videoPagingSourceProvider;

  private final Provider<StreamsInteractor> streamsInteractorProvider;

  public CollectionPageManagerImpl_Factory(Provider<VideoPagingSource> videoPagingSourceProvider,
      Provider<StreamsInteractor> streamsInteractorProvider) {
    this.videoPagingSourceProvider = videoPagingSourceProvider;
    this.streamsInteractorProvider = streamsInteractorProvider;
  }

  @Override
  public CollectionPageManagerImpl get() {
    // Providers are queried in constructor-argument order: paging source first, then streams
    // interactor.
    return newInstance(videoPagingSourceProvider.get(), streamsInteractorProvider.get());
  }

  public static CollectionPageManagerImpl_Factory create(
      Provider<VideoPagingSource> videoPagingSourceProvider,
      Provider<StreamsInteractor> streamsInteractorProvider) {
    return new CollectionPageManagerImpl_Factory(videoPagingSourceProvider, streamsInteractorProvider);
  }

  /**
   * Skips the providers entirely, so callers must pass already-built, non-substituted
   * dependencies.
   */
  public static CollectionPageManagerImpl newInstance(VideoPagingSource videoPagingSource,
      StreamsInteractor streamsInteractor) {
    return new CollectionPageManagerImpl(videoPagingSource, streamsInteractor);
  }
}

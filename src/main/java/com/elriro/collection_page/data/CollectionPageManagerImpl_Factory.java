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
    // The paging source provider is handed on, so the manager takes a new source for each pager;
    // only the streams interactor is got here.
    return newInstance(videoPagingSourceProvider, streamsInteractorProvider.get());
  }

  public static CollectionPageManagerImpl_Factory create(
      Provider<VideoPagingSource> videoPagingSourceProvider,
      Provider<StreamsInteractor> streamsInteractorProvider) {
    return new CollectionPageManagerImpl_Factory(videoPagingSourceProvider, streamsInteractorProvider);
  }

  /**
   * Skips the streams interactor's provider, so callers must pass it already built, with the
   * provider of the paging sources.
   */
  public static CollectionPageManagerImpl newInstance(Provider<VideoPagingSource> videoPagingSource,
      StreamsInteractor streamsInteractor) {
    return new CollectionPageManagerImpl(videoPagingSource, streamsInteractor);
  }
}

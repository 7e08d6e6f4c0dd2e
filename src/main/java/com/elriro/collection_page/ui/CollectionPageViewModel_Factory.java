/*
 * Builds the collection page view model for Dagger from a page manager and a streams interactor.
 * create only stores the providers, and nothing is resolved until get. newInstance lets callers
 * pass dependencies that are already built.
 */
package com.elriro.collection_page.ui;

import com.elriro.component.streaming.domain.interactor.common.StreamsInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CollectionPageViewModel_Factory implements Factory<CollectionPageViewModel> {
  private final Provider<CollectionPageManager> collectionPageManagerProvider;

  private final Provider<StreamsInteractor> streamsInteractorProvider;

  public CollectionPageViewModel_Factory(
      Provider<CollectionPageManager> collectionPageManagerProvider,
      Provider<StreamsInteractor> streamsInteractorProvider) {
    this.collectionPageManagerProvider = collectionPageManagerProvider;
    this.streamsInteractorProvider = streamsInteractorProvider;
  }

  @Override
  public CollectionPageViewModel get() {
    // Both providers are read on every call, so each view model gets whatever instances the
    // providers' scopes hand out.
    return newInstance(collectionPageManagerProvider.get(), streamsInteractorProvider.get());
  }

  public static CollectionPageViewModel_Factory create(
      Provider<CollectionPageManager> collectionPageManagerProvider,
      Provider<StreamsInteractor> streamsInteractorProvider) {
    return new CollectionPageViewModel_Factory(collectionPageManagerProvider, streamsInteractorProvider);
  }

  public static CollectionPageViewModel newInstance(CollectionPageManager collectionPageManager,
      StreamsInteractor streamsInteractor) {
    return new CollectionPageViewModel(collectionPageManager, streamsInteractor);
  }
}

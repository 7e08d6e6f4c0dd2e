/*
 * Fills the collection page fragment's two navigator fields through Dagger member injection.
 * injectMembers takes one object from each provider per call and writes it straight into the
 * fields. Those fields must therefore be visible from this package, and they stay unset until
 * injection runs.
 */
package com.elriro.collection_page.ui;

import com.elriro.navigator.collection.CollectionNavigator;
import com.elriro.navigator.streaming.StreamingNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionPageFragment_MembersInjector implements MembersInjector<CollectionPageFragment> {
  private final Provider<CollectionNavigator> collectionNavigatorProvider;

  private final Provider<StreamingNavigator> streamingNavigatorProvider;

  public CollectionPageFragment_MembersInjector(
      Provider<CollectionNavigator> collectionNavigatorProvider,
      Provider<StreamingNavigator> streamingNavigatorProvider) {
    this.collectionNavigatorProvider = collectionNavigatorProvider;
    this.streamingNavigatorProvider = streamingNavigatorProvider;
  }

  public static MembersInjector<CollectionPageFragment> create(
      Provider<CollectionNavigator> collectionNavigatorProvider,
      Provider<StreamingNavigator> streamingNavigatorProvider) {
    return new CollectionPageFragment_MembersInjector(collectionNavigatorProvider, streamingNavigatorProvider);
  }

  @Override
  public void injectMembers(CollectionPageFragment instance) {
    // The collection navigator is set before the streaming one, and each get may return a new or a
    // shared object depending on the provider's scope.
    injectCollectionNavigator(instance, collectionNavigatorProvider.get());
    injectStreamingNavigator(instance, streamingNavigatorProvider.get());
  }

  /**
   * These static setters let other code set a single field without building this injector.
   */
  public static void injectCollectionNavigator(CollectionPageFragment instance,
      CollectionNavigator collectionNavigator) {
    instance.collectionNavigator = collectionNavigator;
  }

  public static void injectStreamingNavigator(CollectionPageFragment instance,
      StreamingNavigator streamingNavigator) {
    instance.streamingNavigator = streamingNavigator;
  }
}

/*
 * Assigns a CollectionVideoFragment's ad manager and collection navigator fields from two
 * providers held since construction. injectMembers fetches the ad manager first and the navigator
 * second, calling get on each once per call. Each fetched value goes to a static setter that
 * writes the field directly, and the setters can also be used alone.
 */
package com.elriro.discover.collection.ui;

import com.elriro.navigator.collection.CollectionNavigator;

import component.ads.implement.ui.inter_page.InterPageAdManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectionVideoFragment_MembersInjector implements MembersInjector<CollectionVideoFragment> {
  private final Provider<InterPageAdManager> interPageAdManagerProvider;

  private final Provider<CollectionNavigator> collectionNavigatorProvider;

  public CollectionVideoFragment_MembersInjector(
      Provider<InterPageAdManager> interPageAdManagerProvider,
      Provider<CollectionNavigator> collectionNavigatorProvider) {
    this.interPageAdManagerProvider = interPageAdManagerProvider;
    this.collectionNavigatorProvider = collectionNavigatorProvider;
  }

  public static MembersInjector<CollectionVideoFragment> create(
      Provider<InterPageAdManager> interPageAdManagerProvider,
      Provider<CollectionNavigator> collectionNavigatorProvider) {
    return new CollectionVideoFragment_MembersInjector(interPageAdManagerProvider, collectionNavigatorProvider);
  }

  @Override
  public void injectMembers(CollectionVideoFragment instance) {
    // If the ad manager provider throws, the collection navigator is never fetched and its field
    // stays unset.
    injectInterPageAdManager(instance, interPageAdManagerProvider.get());
    injectCollectionNavigator(instance, collectionNavigatorProvider.get());
  }

  /**
   * Direct field writes require the fragment fields to be visible from this package. A null
   * argument is stored as is.
   */
  public static void injectInterPageAdManager(CollectionVideoFragment instance,
      InterPageAdManager interPageAdManager) {
    instance.interPageAdManager = interPageAdManager;
  }

  public static void injectCollectionNavigator(CollectionVideoFragment instance,
      CollectionNavigator collectionNavigator) {
    instance.collectionNavigator = collectionNavigator;
  }
}

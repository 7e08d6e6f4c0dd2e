/*
 * Sets a HashTagPageFragment's collection navigator and ad manager fields from two providers kept
 * since construction. injectMembers calls get on the navigator provider before the ad manager
 * provider and hands each value to a static setter that assigns the field directly. If the first
 * get throws, the ad manager field is left unassigned.
 */
package com.elriro.discover.search.hashtag.ui;

import com.elriro.navigator.collection.CollectionNavigator;

import component.ads.implement.ui.inter_page.InterPageAdManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HashTagPageFragment_MembersInjector implements MembersInjector<HashTagPageFragment> {
  private final Provider<CollectionNavigator> collectionNavigatorProvider;

  private final Provider<InterPageAdManager> interPageAdManagerProvider;

  public HashTagPageFragment_MembersInjector(
      Provider<CollectionNavigator> collectionNavigatorProvider,
      Provider<InterPageAdManager> interPageAdManagerProvider) {
    this.collectionNavigatorProvider = collectionNavigatorProvider;
    this.interPageAdManagerProvider = interPageAdManagerProvider;
  }

  public static MembersInjector<HashTagPageFragment> create(
      Provider<CollectionNavigator> collectionNavigatorProvider,
      Provider<InterPageAdManager> interPageAdManagerProvider) {
    return new HashTagPageFragment_MembersInjector(collectionNavigatorProvider, interPageAdManagerProvider);
  }

  @Override
  public void injectMembers(HashTagPageFragment instance) {
    injectCollectionNavigator(instance, collectionNavigatorProvider.get());
    injectInterPageAdManager(instance, interPageAdManagerProvider.get());
  }

  /**
   * Usable without a provider to set just this field. The field must be visible from this package,
   * and null is stored unchanged.
   */
  public static void injectCollectionNavigator(HashTagPageFragment instance,
      CollectionNavigator collectionNavigator) {
    instance.collectionNavigator = collectionNavigator;
  }

  public static void injectInterPageAdManager(HashTagPageFragment instance,
      InterPageAdManager interPageAdManager) {
    instance.interPageAdManager = interPageAdManager;
  }
}

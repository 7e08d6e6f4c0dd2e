/*
 * Fills three dependency fields of a VideosFragment from providers held by this injector. The
 * constructor or create captures the providers, and injectMembers asks each provider for a value
 * and hands it to the matching static setter. The static setters write straight to the fragment's
 * fields, so those fields cannot be private. A setter can also be called on its own to set one
 * field without any provider.
 */
package com.elriro.component.feature.video.content.ui.fragment.main;

import com.elriro.component.feature.terms.ui.TermsDialogManager;
import com.elriro.component.video.rate.ui.RateManager;
import com.elriro.navigator.collection.CollectionNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideosFragment_MembersInjector implements MembersInjector<VideosFragment> {
  private final Provider<RateManager> rateManagerProvider;

  private final Provider<TermsDialogManager> termsDialogManagerProvider;

  private final Provider<CollectionNavigator> collectionNavigatorProvider;

  public VideosFragment_MembersInjector(Provider<RateManager> rateManagerProvider,
      Provider<TermsDialogManager> termsDialogManagerProvider,
      Provider<CollectionNavigator> collectionNavigatorProvider) {
    this.rateManagerProvider = rateManagerProvider;
    this.termsDialogManagerProvider = termsDialogManagerProvider;
    this.collectionNavigatorProvider = collectionNavigatorProvider;
  }

  public static MembersInjector<VideosFragment> create(Provider<RateManager> rateManagerProvider,
      Provider<TermsDialogManager> termsDialogManagerProvider,
      Provider<CollectionNavigator> collectionNavigatorProvider) {
    return new VideosFragment_MembersInjector(rateManagerProvider, termsDialogManagerProvider, collectionNavigatorProvider);
  }

  /**
   * Every call asks each provider again, so injecting twice leaves the fragment holding whatever
   * the providers return at that moment. The rate manager is set first, then the terms dialog
   * manager, then the collection navigator.
   */
  @Override
  public void injectMembers(VideosFragment instance) {
    injectRateManager(instance, rateManagerProvider.get());
    injectTermsDialogManager(instance, termsDialogManagerProvider.get());
    injectCollectionNavigator(instance, collectionNavigatorProvider.get());
  }

  public static void injectRateManager(VideosFragment instance, RateManager rateManager) {
    instance.rateManager = rateManager;
  }

  public static void injectTermsDialogManager(VideosFragment instance,
      TermsDialogManager termsDialogManager) {
    instance.termsDialogManager = termsDialogManager;
  }

  public static void injectCollectionNavigator(VideosFragment instance,
      CollectionNavigator collectionNavigator) {
    instance.collectionNavigator = collectionNavigator;
  }
}

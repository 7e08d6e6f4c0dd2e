/*
 * Supplies a ShareBottomSheetDialog with seven dependencies, from settings and event storage to
 * network helpers, an application Context and a paywall navigator. The constructor, or the
 * equivalent create method, stores one provider per dependency. injectMembers then pulls a value
 * from each provider and passes it to its static setter, which assigns the dialog's field
 * directly. Because the setters write fields rather than calling methods, those fields cannot be
 * private, and no value is checked before it is stored.
 */
package com.elriro.component.feature.video.share.ui;

import android.content.Context;

import com.prinotra.vottak.common.batch.domain.BatchEventRepository;
import com.elriro.common.legacy.util.ClientSettingsManager;
import com.elriro.common.legacy.util.NetworkUtils;
import com.elriro.component.dictionary.domain.useCases.DictionaryInteractor;
import com.elriro.component.feature.video.share.domain.ShareVideoRepository;
import com.elriro.navigator.paywall.PaywallNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShareBottomSheetDialog_MembersInjector implements MembersInjector<ShareBottomSheetDialog> {
  /**
   * Providers are kept rather than resolved values, so nothing is fetched until injectMembers
   * runs.
   */
  private final Provider<ClientSettingsManager> settingsManagerProvider;

  private final Provider<BatchEventRepository> eventRepositoryProvider;

  private final Provider<NetworkUtils> networkUtilsProvider;

  private final Provider<DictionaryInteractor> dictionaryInteractorProvider;

  private final Provider<Context> appContextProvider;

  private final Provider<ShareVideoRepository> shareVideoRepositoryProvider;

  private final Provider<PaywallNavigator> paywallNavigatorProvider;

  /**
   * No argument is checked here; a null provider only shows up as a NullPointerException when
   * injectMembers calls get on it.
   */
  public ShareBottomSheetDialog_MembersInjector(
      Provider<ClientSettingsManager> settingsManagerProvider,
      Provider<BatchEventRepository> eventRepositoryProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<DictionaryInteractor> dictionaryInteractorProvider,
      Provider<Context> appContextProvider,
      Provider<ShareVideoRepository> shareVideoRepositoryProvider,
      Provider<PaywallNavigator> paywallNavigatorProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.eventRepositoryProvider = eventRepositoryProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.dictionaryInteractorProvider = dictionaryInteractorProvider;
    this.appContextProvider = appContextProvider;
    this.shareVideoRepositoryProvider = shareVideoRepositoryProvider;
    this.paywallNavigatorProvider = paywallNavigatorProvider;
  }

  /**
   * Arguments are positional and must follow the constructor's order, though each provider has a
   * distinct type argument, so swapping two of them fails to type-check.
   */
  public static MembersInjector<ShareBottomSheetDialog> create(
      Provider<ClientSettingsManager> settingsManagerProvider,
      Provider<BatchEventRepository> eventRepositoryProvider,
      Provider<NetworkUtils> networkUtilsProvider,
      Provider<DictionaryInteractor> dictionaryInteractorProvider,
      Provider<Context> appContextProvider,
      Provider<ShareVideoRepository> shareVideoRepositoryProvider,
      Provider<PaywallNavigator> paywallNavigatorProvider) {
    return new ShareBottomSheetDialog_MembersInjector(settingsManagerProvider, eventRepositoryProvider, networkUtilsProvider, dictionaryInteractorProvider, appContextProvider, shareVideoRepositoryProvider, paywallNavigatorProvider);
  }

  /**
   * The seven providers are read in declaration order, one get call per field, and each value goes
   * into the dialog at once. If a provider throws, the fields set before it stay set and the ones
   * after it remain untouched.
   */
  @Override
  public void injectMembers(ShareBottomSheetDialog instance) {
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectEventRepository(instance, eventRepositoryProvider.get());
    injectNetworkUtils(instance, networkUtilsProvider.get());
    injectDictionaryInteractor(instance, dictionaryInteractorProvider.get());
    injectAppContext(instance, appContextProvider.get());
    injectShareVideoRepository(instance, shareVideoRepositoryProvider.get());
    injectPaywallNavigator(instance, paywallNavigatorProvider.get());
  }

  /**
   * Each static setter can also be called alone, letting a caller assign a single field without
   * building providers.
   */
  public static void injectSettingsManager(ShareBottomSheetDialog instance,
      ClientSettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectEventRepository(ShareBottomSheetDialog instance,
      BatchEventRepository eventRepository) {
    instance.eventRepository = eventRepository;
  }

  public static void injectNetworkUtils(ShareBottomSheetDialog instance, NetworkUtils networkUtils) {
    instance.networkUtils = networkUtils;
  }

  public static void injectDictionaryInteractor(ShareBottomSheetDialog instance,
      DictionaryInteractor dictionaryInteractor) {
    instance.dictionaryInteractor = dictionaryInteractor;
  }

  /**
   * The Context assigned is whatever the injecting graph binds for Context; this class does not
   * choose between an application and an activity context.
   */
  public static void injectAppContext(ShareBottomSheetDialog instance, Context appContext) {
    instance.appContext = appContext;
  }

  public static void injectShareVideoRepository(ShareBottomSheetDialog instance,
      ShareVideoRepository shareVideoRepository) {
    instance.shareVideoRepository = shareVideoRepository;
  }

  public static void injectPaywallNavigator(ShareBottomSheetDialog instance,
      PaywallNavigator paywallNavigator) {
    instance.paywallNavigator = paywallNavigator;
  }
}

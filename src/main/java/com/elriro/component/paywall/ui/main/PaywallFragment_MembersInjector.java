/*
 * Fills the injected fields of an already-created PaywallFragment rather than constructing it. The
 * five providers are kept from the constructor or create. injectMembers resolves each one and
 * writes the result through a matching static inject method, which assigns the fragment field
 * directly, so those fields must be reachable from this package. The static methods can also be
 * called one at a time to set a single field.
 */
package com.elriro.component.paywall.ui.main;

import com.prinotra.vottak.user.settings.repository.get.UserSettingsRepository;
import com.elriro.component.paywall.billing.purchases.launch.LaunchPurchaseRepository;
import com.elriro.component.paywall.event.domain.PaywallEventRepository;
import com.elriro.navigator.auth.AuthNavigator;

import component.ads.implement.ui.inter_page.InterPageAdManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PaywallFragment_MembersInjector implements MembersInjector<PaywallFragment> {
  private final Provider<PaywallEventRepository> paywallEventRepositoryProvider;

  private final Provider<LaunchPurchaseRepository> launchPurchaseRepositoryProvider;

  private final Provider<UserSettingsRepository> userSettingsRepositoryProvider;

  private final Provider<AuthNavigator> authNavigatorProvider;

  private final Provider<InterPageAdManager> interPageAdManagerProvider;

  public PaywallFragment_MembersInjector(
      Provider<PaywallEventRepository> paywallEventRepositoryProvider,
      Provider<LaunchPurchaseRepository> launchPurchaseRepositoryProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<AuthNavigator> authNavigatorProvider,
      Provider<InterPageAdManager> interPageAdManagerProvider) {
    this.paywallEventRepositoryProvider = paywallEventRepositoryProvider;
    this.launchPurchaseRepositoryProvider = launchPurchaseRepositoryProvider;
    this.userSettingsRepositoryProvider = userSettingsRepositoryProvider;
    this.authNavigatorProvider = authNavigatorProvider;
    this.interPageAdManagerProvider = interPageAdManagerProvider;
  }

  // Returns the injector through the MembersInjector interface; the providers stay unresolved
  // until injectMembers runs.
  public static MembersInjector<PaywallFragment> create(
      Provider<PaywallEventRepository> paywallEventRepositoryProvider,
      Provider<LaunchPurchaseRepository> launchPurchaseRepositoryProvider,
      Provider<UserSettingsRepository> userSettingsRepositoryProvider,
      Provider<AuthNavigator> authNavigatorProvider,
      Provider<InterPageAdManager> interPageAdManagerProvider) {
    return new PaywallFragment_MembersInjector(paywallEventRepositoryProvider, launchPurchaseRepositoryProvider, userSettingsRepositoryProvider, authNavigatorProvider, interPageAdManagerProvider);
  }

  @Override
  public void injectMembers(PaywallFragment instance) {
    // Fields are set in this fixed order, event repository first and ad manager last. Each call
    // resolves the providers again, so injecting the same fragment twice overwrites all five
    // fields with whatever the providers return then.
    injectPaywallEventRepository(instance, paywallEventRepositoryProvider.get());
    injectLaunchPurchaseRepository(instance, launchPurchaseRepositoryProvider.get());
    injectUserSettingsRepository(instance, userSettingsRepositoryProvider.get());
    injectAuthNavigator(instance, authNavigatorProvider.get());
    injectInterPageAdManager(instance, interPageAdManagerProvider.get());
  }

  // This is a plain field assignment with no null check, so passing null clears the fragment's
  // event repository.
  public static void injectPaywallEventRepository(PaywallFragment instance,
      PaywallEventRepository paywallEventRepository) {
    instance.paywallEventRepository = paywallEventRepository;
  }

  public static void injectLaunchPurchaseRepository(PaywallFragment instance,
      LaunchPurchaseRepository launchPurchaseRepository) {
    instance.launchPurchaseRepository = launchPurchaseRepository;
  }

  public static void injectUserSettingsRepository(PaywallFragment instance,
      UserSettingsRepository userSettingsRepository) {
    instance.userSettingsRepository = userSettingsRepository;
  }

  // Overwrites any navigator already on the fragment; nothing guards against repeated injection.
  public static void injectAuthNavigator(PaywallFragment instance, AuthNavigator authNavigator) {
    instance.authNavigator = authNavigator;
  }

  // This is the last field set by injectMembers, so the fragment's ad manager stays unset until
  // this runs.
  public static void injectInterPageAdManager(PaywallFragment instance,
      InterPageAdManager interPageAdManager) {
    instance.interPageAdManager = interPageAdManager;
  }
}

/*
 * Fills the main-screen navigation and paywall navigator fields of a PublishVideoFragment that
 * already exists. injectMembers reads one value from each stored provider and assigns it through
 * the matching static method, main-screen navigation first and the paywall second. The static
 * inject methods write the fields directly, so the same assignments can be made with values
 * supplied by the caller.
 */
package com.elriro.camera.publish;

import com.elriro.navigator.main.MainScreenNavigation;
import com.elriro.navigator.paywall.PaywallNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishVideoFragment_MembersInjector implements MembersInjector<PublishVideoFragment> {
  private final Provider<MainScreenNavigation> mainScreenNavigationProvider;

  private final Provider<PaywallNavigator> paywallNavigatorProvider;

  public PublishVideoFragment_MembersInjector(
      Provider<MainScreenNavigation> mainScreenNavigationProvider,
      Provider<PaywallNavigator> paywallNavigatorProvider) {
    this.mainScreenNavigationProvider = mainScreenNavigationProvider;
    this.paywallNavigatorProvider = paywallNavigatorProvider;
  }

  public static MembersInjector<PublishVideoFragment> create(
      Provider<MainScreenNavigation> mainScreenNavigationProvider,
      Provider<PaywallNavigator> paywallNavigatorProvider) {
    return new PublishVideoFragment_MembersInjector(mainScreenNavigationProvider, paywallNavigatorProvider);
  }

  @Override
  public void injectMembers(PublishVideoFragment instance) {
    // Both fields stay unset until this runs. A second call reads the providers again and
    // overwrites both fields.
    injectMainScreenNavigation(instance, mainScreenNavigationProvider.get());
    injectPaywallNavigator(instance, paywallNavigatorProvider.get());
  }

  public static void injectMainScreenNavigation(PublishVideoFragment instance,
      MainScreenNavigation mainScreenNavigation) {
    instance.mainScreenNavigation = mainScreenNavigation;
  }

  public static void injectPaywallNavigator(PublishVideoFragment instance,
      PaywallNavigator paywallNavigator) {
    instance.paywallNavigator = paywallNavigator;
  }
}

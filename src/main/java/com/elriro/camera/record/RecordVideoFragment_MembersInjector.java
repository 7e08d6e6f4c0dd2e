/*
 * Fills the camera navigation and paywall navigator fields of a RecordVideoFragment that already
 * exists. injectMembers reads each stored provider once and assigns the result through the
 * matching static method, camera navigation first and the paywall second. The static inject
 * methods set the fields directly, so a caller holding its own values can use them without this
 * injector.
 */
package com.elriro.camera.record;

import com.elriro.navigator.camera.CameraNavigation;
import com.elriro.navigator.paywall.PaywallNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordVideoFragment_MembersInjector implements MembersInjector<RecordVideoFragment> {
  private final Provider<CameraNavigation> cameraNavigationProvider;

  private final Provider<PaywallNavigator> paywallNavigatorProvider;

  public RecordVideoFragment_MembersInjector(Provider<CameraNavigation> cameraNavigationProvider,
      Provider<PaywallNavigator> paywallNavigatorProvider) {
    this.cameraNavigationProvider = cameraNavigationProvider;
    this.paywallNavigatorProvider = paywallNavigatorProvider;
  }

  public static MembersInjector<RecordVideoFragment> create(
      Provider<CameraNavigation> cameraNavigationProvider,
      Provider<PaywallNavigator> paywallNavigatorProvider) {
    return new RecordVideoFragment_MembersInjector(cameraNavigationProvider, paywallNavigatorProvider);
  }

  @Override
  public void injectMembers(RecordVideoFragment instance) {
    // Both fields are unset until this runs. Repeating the call reads the providers again and
    // replaces both fields.
    injectCameraNavigation(instance, cameraNavigationProvider.get());
    injectPaywallNavigator(instance, paywallNavigatorProvider.get());
  }

  public static void injectCameraNavigation(RecordVideoFragment instance,
      CameraNavigation cameraNavigation) {
    instance.cameraNavigation = cameraNavigation;
  }

  public static void injectPaywallNavigator(RecordVideoFragment instance,
      PaywallNavigator paywallNavigator) {
    instance.paywallNavigator = paywallNavigator;
  }
}

/*
 * Fills the two injected fields of an EditVideoFragment, a camera player helper and camera
 * navigation, on an instance that already exists. injectMembers reads one value from each stored
 * provider and writes it through the static inject methods, the helper first and navigation
 * second. The static methods assign the fields directly, so a caller can also set them with values
 * built by hand.
 */
package com.elriro.camera.edit.ui;

import com.prinotra.vottak.video.player.helper.v1.CameraExoPlayerHelper;
import com.elriro.navigator.camera.CameraNavigation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditVideoFragment_MembersInjector implements MembersInjector<EditVideoFragment> {
  private final Provider<CameraExoPlayerHelper> cameraExoPlayerHelperProvider;

  private final Provider<CameraNavigation> cameraNavigationProvider;

  public EditVideoFragment_MembersInjector(
      Provider<CameraExoPlayerHelper> cameraExoPlayerHelperProvider,
      Provider<CameraNavigation> cameraNavigationProvider) {
    this.cameraExoPlayerHelperProvider = cameraExoPlayerHelperProvider;
    this.cameraNavigationProvider = cameraNavigationProvider;
  }

  public static MembersInjector<EditVideoFragment> create(
      Provider<CameraExoPlayerHelper> cameraExoPlayerHelperProvider,
      Provider<CameraNavigation> cameraNavigationProvider) {
    return new EditVideoFragment_MembersInjector(cameraExoPlayerHelperProvider, cameraNavigationProvider);
  }

  @Override
  public void injectMembers(EditVideoFragment instance) {
    // The fragment must not use either field before this runs. Each call reads the providers
    // again, so injecting the same fragment twice replaces both fields.
    injectCameraExoPlayerHelper(instance, cameraExoPlayerHelperProvider.get());
    injectCameraNavigation(instance, cameraNavigationProvider.get());
  }

  public static void injectCameraExoPlayerHelper(EditVideoFragment instance,
      CameraExoPlayerHelper cameraExoPlayerHelper) {
    instance.cameraExoPlayerHelper = cameraExoPlayerHelper;
  }

  public static void injectCameraNavigation(EditVideoFragment instance,
      CameraNavigation cameraNavigation) {
    instance.cameraNavigation = cameraNavigation;
  }
}

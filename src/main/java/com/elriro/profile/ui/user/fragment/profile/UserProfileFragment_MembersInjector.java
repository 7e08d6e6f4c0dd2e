/*
 * Fills three fields of a UserProfileFragment: a profile navigation object, a following navigator
 * and an ad manager. Each comes from a provider stored at construction. On every injectMembers
 * call, get is called once on each provider in that order, and each result goes to a static setter
 * that writes the field.
 */
package com.elriro.profile.ui.user.fragment.profile;

import com.elriro.navigator.following.FollowingNavigator;
import com.elriro.navigator.user.UserProfileNavigation;

import component.ads.implement.ui.inter_page.InterPageAdManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserProfileFragment_MembersInjector implements MembersInjector<UserProfileFragment> {
  /**
   * The providers are final and never replaced, so repeated injectMembers calls draw from the same
   * three sources.
   */
  private final Provider<UserProfileNavigation> userProfileNavigationProvider;

  private final Provider<FollowingNavigator> followingNavigatorProvider;

  private final Provider<InterPageAdManager> interPageAdManagerProvider;

  public UserProfileFragment_MembersInjector(
      Provider<UserProfileNavigation> userProfileNavigationProvider,
      Provider<FollowingNavigator> followingNavigatorProvider,
      Provider<InterPageAdManager> interPageAdManagerProvider) {
    this.userProfileNavigationProvider = userProfileNavigationProvider;
    this.followingNavigatorProvider = followingNavigatorProvider;
    this.interPageAdManagerProvider = interPageAdManagerProvider;
  }

  public static MembersInjector<UserProfileFragment> create(
      Provider<UserProfileNavigation> userProfileNavigationProvider,
      Provider<FollowingNavigator> followingNavigatorProvider,
      Provider<InterPageAdManager> interPageAdManagerProvider) {
    return new UserProfileFragment_MembersInjector(userProfileNavigationProvider, followingNavigatorProvider, interPageAdManagerProvider);
  }

  @Override
  public void injectMembers(UserProfileFragment instance) {
    // The order matters only on failure. If an earlier get throws, the later fields on the
    // fragment keep whatever values they held before.
    injectUserProfileNavigation(instance, userProfileNavigationProvider.get());
    injectFollowingNavigator(instance, followingNavigatorProvider.get());
    injectInterPageAdManager(instance, interPageAdManagerProvider.get());
  }

  /**
   * Writes the field directly with no null check. The target field must not be private for this
   * assignment to compile.
   */
  public static void injectUserProfileNavigation(UserProfileFragment instance,
      UserProfileNavigation userProfileNavigation) {
    instance.userProfileNavigation = userProfileNavigation;
  }

  public static void injectFollowingNavigator(UserProfileFragment instance,
      FollowingNavigator followingNavigator) {
    instance.followingNavigator = followingNavigator;
  }

  public static void injectInterPageAdManager(UserProfileFragment instance,
      InterPageAdManager interPageAdManager) {
    instance.interPageAdManager = interPageAdManager;
  }
}

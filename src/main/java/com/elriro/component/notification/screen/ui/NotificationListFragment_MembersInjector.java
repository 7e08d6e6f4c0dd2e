/*
 * Populates a NotificationListFragment with three navigators. Construction or create stores a
 * provider for each navigator, and injectMembers reads each provider once and passes the result to
 * a static setter. Each setter assigns the fragment's field directly, so those fields cannot be
 * private. The setters are public and static, so one navigator can be set on a fragment without
 * going through injectMembers.
 */
package com.elriro.component.notification.screen.ui;

import com.elriro.navigator.messenger.MessengerNavigator;
import com.elriro.navigator.notification.NotificationNavigator;
import com.elriro.navigator.profile.AuthorProfileNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationListFragment_MembersInjector implements MembersInjector<NotificationListFragment> {
  /**
   * Held unresolved until injection; nothing is fetched while only the injector exists.
   */
  private final Provider<NotificationNavigator> notificationNavigatorProvider;

  private final Provider<AuthorProfileNavigator> authorProfileNavigatorProvider;

  private final Provider<MessengerNavigator> messengerNavigatorProvider;

  public NotificationListFragment_MembersInjector(
      Provider<NotificationNavigator> notificationNavigatorProvider,
      Provider<AuthorProfileNavigator> authorProfileNavigatorProvider,
      Provider<MessengerNavigator> messengerNavigatorProvider) {
    this.notificationNavigatorProvider = notificationNavigatorProvider;
    this.authorProfileNavigatorProvider = authorProfileNavigatorProvider;
    this.messengerNavigatorProvider = messengerNavigatorProvider;
  }

  public static MembersInjector<NotificationListFragment> create(
      Provider<NotificationNavigator> notificationNavigatorProvider,
      Provider<AuthorProfileNavigator> authorProfileNavigatorProvider,
      Provider<MessengerNavigator> messengerNavigatorProvider) {
    return new NotificationListFragment_MembersInjector(notificationNavigatorProvider, authorProfileNavigatorProvider, messengerNavigatorProvider);
  }

  /**
   * The order is notification navigator, then author profile navigator, then messenger navigator.
   * Calling this again replaces all three fields with whatever the providers return then, and an
   * exception from one provider leaves the later fields unset.
   */
  @Override
  public void injectMembers(NotificationListFragment instance) {
    injectNotificationNavigator(instance, notificationNavigatorProvider.get());
    injectAuthorProfileNavigator(instance, authorProfileNavigatorProvider.get());
    injectMessengerNavigator(instance, messengerNavigatorProvider.get());
  }

  public static void injectNotificationNavigator(NotificationListFragment instance,
      NotificationNavigator notificationNavigator) {
    instance.notificationNavigator = notificationNavigator;
  }

  public static void injectAuthorProfileNavigator(NotificationListFragment instance,
      AuthorProfileNavigator authorProfileNavigator) {
    instance.authorProfileNavigator = authorProfileNavigator;
  }

  public static void injectMessengerNavigator(NotificationListFragment instance,
      MessengerNavigator messengerNavigator) {
    instance.messengerNavigator = messengerNavigator;
  }
}

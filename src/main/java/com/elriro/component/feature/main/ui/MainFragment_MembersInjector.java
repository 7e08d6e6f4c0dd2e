/*
 * Fills two fields of an existing MainFragment, the client settings manager and the notification
 * request manager, rather than constructing the fragment. injectMembers resolves each provider and
 * hands the value to a static setter that writes the field directly. This works only because those
 * fields are reachable from this package. The static setters can also be called alone to set one
 * field with a value already in hand.
 */
package com.elriro.component.feature.main.ui;

import com.elriro.common.legacy.util.ClientSettingsManager;
import com.elriro.component.notification_explain.ui.NotificationRequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainFragment_MembersInjector implements MembersInjector<MainFragment> {
  private final Provider<ClientSettingsManager> settingsManagerProvider;

  private final Provider<NotificationRequestManager> notificationRequestManagerProvider;

  public MainFragment_MembersInjector(Provider<ClientSettingsManager> settingsManagerProvider,
      Provider<NotificationRequestManager> notificationRequestManagerProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.notificationRequestManagerProvider = notificationRequestManagerProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<ClientSettingsManager> settingsManagerProvider,
      Provider<NotificationRequestManager> notificationRequestManagerProvider) {
    return new MainFragment_MembersInjector(settingsManagerProvider, notificationRequestManagerProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    // The settings manager is assigned before the notification request manager. A null instance
    // fails with a NullPointerException at this first assignment, after its provider has already
    // been resolved.
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectNotificationRequestManager(instance, notificationRequestManagerProvider.get());
  }

  public static void injectSettingsManager(MainFragment instance,
      ClientSettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  public static void injectNotificationRequestManager(MainFragment instance,
      NotificationRequestManager notificationRequestManager) {
    instance.notificationRequestManager = notificationRequestManager;
  }
}

/*
 * Injects terms preferences and a notification request manager into an already created
 * TermsOfUseDialog by writing its fields, leaving construction to other code. injectMembers reads
 * both providers once per call and assigns the fields through two static setters. Those setters
 * need the dialog's fields to be visible within this package.
 */
package com.elriro.component.feature.terms.ui;

import com.elriro.component.feature.terms.data.TermsPreferences;
import com.elriro.component.notification_explain.ui.NotificationRequestManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TermsOfUseDialog_MembersInjector implements MembersInjector<TermsOfUseDialog> {
  private final Provider<TermsPreferences> termsPreferencesProvider;

  private final Provider<NotificationRequestManager> notificationRequestManagerProvider;

  public TermsOfUseDialog_MembersInjector(Provider<TermsPreferences> termsPreferencesProvider,
      Provider<NotificationRequestManager> notificationRequestManagerProvider) {
    this.termsPreferencesProvider = termsPreferencesProvider;
    this.notificationRequestManagerProvider = notificationRequestManagerProvider;
  }

  public static MembersInjector<TermsOfUseDialog> create(
      Provider<TermsPreferences> termsPreferencesProvider,
      Provider<NotificationRequestManager> notificationRequestManagerProvider) {
    return new TermsOfUseDialog_MembersInjector(termsPreferencesProvider, notificationRequestManagerProvider);
  }

  @Override
  public void injectMembers(TermsOfUseDialog instance) {
    // The preferences are resolved and assigned first. If resolving the notification request
    // manager then throws, the dialog keeps the new preferences but not the manager.
    injectTermsPreferences(instance, termsPreferencesProvider.get());
    injectNotificationRequestManager(instance, notificationRequestManagerProvider.get());
  }

  public static void injectTermsPreferences(TermsOfUseDialog instance,
      TermsPreferences termsPreferences) {
    instance.termsPreferences = termsPreferences;
  }

  /**
   * Called on its own, this replaces only the notification request manager field and leaves
   * termsPreferences untouched.
   */
  public static void injectNotificationRequestManager(TermsOfUseDialog instance,
      NotificationRequestManager notificationRequestManager) {
    instance.notificationRequestManager = notificationRequestManager;
  }
}

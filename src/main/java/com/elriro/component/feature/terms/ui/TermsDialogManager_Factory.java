/*
 * Produces TermsDialogManager objects from terms preferences and a notification request manager.
 * The providers are stored at construction and resolved only inside get(), once each per call and
 * in constructor-parameter order, before newInstance builds a new manager.
 */
package com.elriro.component.feature.terms.ui;

import com.elriro.component.feature.terms.data.TermsPreferences;
import com.elriro.component.notification_explain.ui.NotificationRequestManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsDialogManager_Factory implements Factory<TermsDialogManager> {
  private final Provider<TermsPreferences> termsPreferencesProvider;

  private final Provider<NotificationRequestManager> notificationRequestManagerProvider;

  public TermsDialogManager_Factory(Provider<TermsPreferences> termsPreferencesProvider,
      Provider<NotificationRequestManager> notificationRequestManagerProvider) {
    this.termsPreferencesProvider = termsPreferencesProvider;
    this.notificationRequestManagerProvider = notificationRequestManagerProvider;
  }

  @Override
  public TermsDialogManager get() {
    // Because resolution happens at call time rather than in the constructor, a provider whose
    // result changes over time is read fresh for every manager built.
    return newInstance(termsPreferencesProvider.get(), notificationRequestManagerProvider.get());
  }

  public static TermsDialogManager_Factory create(
      Provider<TermsPreferences> termsPreferencesProvider,
      Provider<NotificationRequestManager> notificationRequestManagerProvider) {
    return new TermsDialogManager_Factory(termsPreferencesProvider, notificationRequestManagerProvider);
  }

  public static TermsDialogManager newInstance(TermsPreferences termsPreferences,
      NotificationRequestManager notificationRequestManager) {
    return new TermsDialogManager(termsPreferences, notificationRequestManager);
  }
}

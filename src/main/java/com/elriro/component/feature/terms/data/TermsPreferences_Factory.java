/*
 * Resolves a PreferencesManager from its provider on each get() and wraps it in a new
 * TermsPreferences. newInstance does the wrapping alone for a caller holding a resolved manager,
 * and create() just calls the constructor.
 */
package com.elriro.component.feature.terms.data;

import com.prinotra.vottak.user.settings.hawk.PreferencesManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TermsPreferences_Factory implements Factory<TermsPreferences> {
  private final Provider<PreferencesManager> preferencesManagerProvider;

  public TermsPreferences_Factory(Provider<PreferencesManager> preferencesManagerProvider) {
    this.preferencesManagerProvider = preferencesManagerProvider;
  }

  @Override
  public TermsPreferences get() {
    // The provider is consulted on every call, not once at construction.
    return newInstance(preferencesManagerProvider.get());
  }

  public static TermsPreferences_Factory create(
      Provider<PreferencesManager> preferencesManagerProvider) {
    return new TermsPreferences_Factory(preferencesManagerProvider);
  }

  public static TermsPreferences newInstance(PreferencesManager preferencesManager) {
    return new TermsPreferences(preferencesManager);
  }
}

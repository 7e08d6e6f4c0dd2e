/*
 * Declares two Dagger modules that register PaywallViewModel under its fully qualified class name.
 * One binds the instance into a string-keyed map of ViewModel, and the other adds the same name
 * string to a set of strings.
 */
package com.elriro.component.paywall.ui.main.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaywallViewModel_HiltModules {
  private PaywallViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The map key is the same literal that KeyModule.provide returns.
     */
    @Binds
    @IntoMap
    @StringKey("com.elriro.component.paywall.ui.main.viewmodel.PaywallViewModel")
    public abstract ViewModel binds(PaywallViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @SuppressWarnings("KotlinInternal")
    public static String provide() {
      return "com.elriro.component.paywall.ui.main.viewmodel.PaywallViewModel";
    }
  }
}

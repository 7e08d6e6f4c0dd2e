package com.elriro.component.restriction.ui.viewmodel;

import dagger.internal.Factory;

@SuppressWarnings("all")
public final class RestrictionViewModel_Factory implements Factory<RestrictionViewModel> {
  @Override
  public RestrictionViewModel get() {
    return newInstance();
  }

  public static RestrictionViewModel_Factory create() {
    // With no dependencies, one shared factory serves every caller. The holder defers creating it
    // until first use.
    return InstanceHolder.INSTANCE;
  }

  public static RestrictionViewModel newInstance() {
    return new RestrictionViewModel();
  }

  private static final class InstanceHolder {
    private static final RestrictionViewModel_Factory INSTANCE = new RestrictionViewModel_Factory();
  }
}

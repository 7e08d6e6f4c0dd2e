/*
 * Supplies the reset-password email-entry view model, built around one reset-password interactor
 * taken from the stored provider. get asks the provider once per call and passes the result to
 * newInstance, which calls the constructor. create is a static alternative to the constructor for
 * building the factory.
 */
package com.elriro.auth.ui.screens.reset_password.email;

import com.elriro.auth.domain.interactor.reset_password.ResetPasswordInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EnterEmailViewModel_Factory implements Factory<EnterEmailViewModel> {
  private final Provider<ResetPasswordInteractor> resetPasswordInteractorProvider;

  public EnterEmailViewModel_Factory(
      Provider<ResetPasswordInteractor> resetPasswordInteractorProvider) {
    this.resetPasswordInteractorProvider = resetPasswordInteractorProvider;
  }

  /**
   * Each call yields a new view model instance.
   */
  @Override
  public EnterEmailViewModel get() {
    return newInstance(resetPasswordInteractorProvider.get());
  }

  public static EnterEmailViewModel_Factory create(
      Provider<ResetPasswordInteractor> resetPasswordInteractorProvider) {
    return new EnterEmailViewModel_Factory(resetPasswordInteractorProvider);
  }

  public static EnterEmailViewModel newInstance(
      ResetPasswordInteractor resetPasswordInteractor) {
    return new EnterEmailViewModel(resetPasswordInteractor);
  }
}

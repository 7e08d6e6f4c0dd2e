/*
 * Supplies the view model for the new-password step of password reset. It holds one provider of
 * the reset-password interactor. get pulls a value from that provider and passes it to
 * newInstance, which calls the view model's constructor.
 */
package com.elriro.auth.ui.screens.reset_password.password;

import com.elriro.auth.domain.interactor.reset_password.ResetPasswordInteractor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateNewPasswordViewModel_Factory implements Factory<CreateNewPasswordViewModel> {
  private final Provider<ResetPasswordInteractor> resetPasswordInteractorProvider;

  public CreateNewPasswordViewModel_Factory(
      Provider<ResetPasswordInteractor> resetPasswordInteractorProvider) {
    this.resetPasswordInteractorProvider = resetPasswordInteractorProvider;
  }

  @Override
  public CreateNewPasswordViewModel get() {
    return newInstance(resetPasswordInteractorProvider.get());
  }

  public static CreateNewPasswordViewModel_Factory create(
      Provider<ResetPasswordInteractor> resetPasswordInteractorProvider) {
    return new CreateNewPasswordViewModel_Factory(resetPasswordInteractorProvider);
  }

  /**
   * This skips the provider, so a caller can pass an interactor it already holds and still get a
   * new view model.
   */
  public static CreateNewPasswordViewModel newInstance(
      ResetPasswordInteractor resetPasswordInteractor) {
    return new CreateNewPasswordViewModel(resetPasswordInteractor);
  }
}

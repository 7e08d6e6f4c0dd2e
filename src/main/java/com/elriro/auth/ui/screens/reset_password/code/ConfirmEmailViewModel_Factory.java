/*
 * Creates the reset-password code-confirmation view model from a provided reset-password
 * interactor plus an email that the caller supplies at creation time. Unlike the other view-model
 * factories here, it does not implement Factory; its get takes the email as an argument instead of
 * drawing every value from a provider.
 */
package com.elriro.auth.ui.screens.reset_password.code;

import com.elriro.auth.domain.interactor.reset_password.ResetPasswordInteractor;

import javax.inject.Provider;

public final class ConfirmEmailViewModel_Factory {
  private final Provider<ResetPasswordInteractor> resetPasswordInteractorProvider;

  public ConfirmEmailViewModel_Factory(
      Provider<ResetPasswordInteractor> resetPasswordInteractorProvider) {
    this.resetPasswordInteractorProvider = resetPasswordInteractorProvider;
  }

  /**
   * The email is passed through unchanged, with no check in this method.
   */
  public ConfirmEmailViewModel get(String email) {
    return newInstance(resetPasswordInteractorProvider.get(), email);
  }

  public static ConfirmEmailViewModel_Factory create(
      Provider<ResetPasswordInteractor> resetPasswordInteractorProvider) {
    return new ConfirmEmailViewModel_Factory(resetPasswordInteractorProvider);
  }

  public static ConfirmEmailViewModel newInstance(ResetPasswordInteractor resetPasswordInteractor,
      String email) {
    return new ConfirmEmailViewModel(resetPasswordInteractor, email);
  }
}

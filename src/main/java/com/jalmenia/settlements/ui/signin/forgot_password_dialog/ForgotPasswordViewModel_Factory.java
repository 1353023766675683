package com.jalmenia.settlements.ui.signin.forgot_password_dialog;

import com.jalmenia.settlements.interactor.service.ResetPasswordUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a ForgotPasswordViewModel from the reset-password use case provider. Each get() gives a
 * new view model.
 */
public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private final Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider;

  public ForgotPasswordViewModel_Factory(Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider) {
    this.resetPasswordUseCaseProvider = resetPasswordUseCaseProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    return newInstance(resetPasswordUseCaseProvider.get());
  }

  public static ForgotPasswordViewModel_Factory create(Provider<ResetPasswordUseCase> resetPasswordUseCaseProvider) {
    return new ForgotPasswordViewModel_Factory(resetPasswordUseCaseProvider);
  }

  public static ForgotPasswordViewModel newInstance(ResetPasswordUseCase resetPasswordUseCase) {
    return new ForgotPasswordViewModel(resetPasswordUseCase);
  }
}

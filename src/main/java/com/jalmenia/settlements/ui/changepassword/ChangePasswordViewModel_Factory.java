/*
 * Builds ChangePasswordViewModel instances for Dagger from three injected providers. get() asks
 * each provider again on every call and passes the results to newInstance, which calls the view
 * model's constructor. Each call therefore yields a new view model, while whether the
 * collaborators are shared depends on how their providers are scoped. create and newInstance are
 * static, so callers can build the factory, or a view model directly, without an instance.
 */
package com.jalmenia.settlements.ui.changepassword;

import com.jalmenia.settlements.input.InputValidator;
import com.jalmenia.settlements.interactor.service.ChangePasswordUseCase;
import com.jalmenia.settlements.interactor.service.GetSavedCredentialsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<InputValidator> inputValidatorProvider;

  private final Provider<GetSavedCredentialsUseCase> getSavedCredentialsUseCaseProvider;

  // Holds the ChangePasswordUseCase provider despite the changeCredentials name; it feeds the
  // third constructor argument.
  private final Provider<ChangePasswordUseCase> changeCredentialsUseCaseProvider;

  public ChangePasswordViewModel_Factory(Provider<InputValidator> inputValidatorProvider,
      Provider<GetSavedCredentialsUseCase> getSavedCredentialsUseCaseProvider,
      Provider<ChangePasswordUseCase> changeCredentialsUseCaseProvider) {
    this.inputValidatorProvider = inputValidatorProvider;
    this.getSavedCredentialsUseCaseProvider = getSavedCredentialsUseCaseProvider;
    this.changeCredentialsUseCaseProvider = changeCredentialsUseCaseProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // Providers are queried in the constructor's parameter order: validator, saved-credentials use
    // case, then change-password use case.
    return newInstance(inputValidatorProvider.get(), getSavedCredentialsUseCaseProvider.get(), changeCredentialsUseCaseProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<InputValidator> inputValidatorProvider,
      Provider<GetSavedCredentialsUseCase> getSavedCredentialsUseCaseProvider,
      Provider<ChangePasswordUseCase> changeCredentialsUseCaseProvider) {
    return new ChangePasswordViewModel_Factory(inputValidatorProvider, getSavedCredentialsUseCaseProvider, changeCredentialsUseCaseProvider);
  }

  public static ChangePasswordViewModel newInstance(InputValidator inputValidator,
      GetSavedCredentialsUseCase getSavedCredentialsUseCase,
      ChangePasswordUseCase changeCredentialsUseCase) {
    return new ChangePasswordViewModel(inputValidator, getSavedCredentialsUseCase, changeCredentialsUseCase);
  }
}

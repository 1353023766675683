/*
 * Dagger factory that builds SignInViewModel from four dependencies: saved-credentials lookup,
 * common sign-in, Google sign-in and input validation. The constructor and create() only store the
 * providers. Each get() takes a value from every provider and passes the values to newInstance,
 * which calls the view model constructor. newInstance can also be called directly with
 * dependencies that are already resolved, without going through the providers.
 */
package com.jalmenia.settlements.ui.signin;

import com.jalmenia.settlements.input.InputValidator;
import com.jalmenia.settlements.interactor.service.CommonSignInUseCase;
import com.jalmenia.settlements.interactor.service.GetSavedCredentialsUseCase;
import com.jalmenia.settlements.interactor.service.GoogleSignInUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  private final Provider<GetSavedCredentialsUseCase> getSavedCredentialsUseCaseProvider;

  private final Provider<CommonSignInUseCase> commonSignInUseCaseProvider;

  private final Provider<GoogleSignInUseCase> googleSignInUseCaseProvider;

  private final Provider<InputValidator> inputValidatorProvider;

  public SignInViewModel_Factory(
      Provider<GetSavedCredentialsUseCase> getSavedCredentialsUseCaseProvider,
      Provider<CommonSignInUseCase> commonSignInUseCaseProvider,
      Provider<GoogleSignInUseCase> googleSignInUseCaseProvider,
      Provider<InputValidator> inputValidatorProvider) {
    this.getSavedCredentialsUseCaseProvider = getSavedCredentialsUseCaseProvider;
    this.commonSignInUseCaseProvider = commonSignInUseCaseProvider;
    this.googleSignInUseCaseProvider = googleSignInUseCaseProvider;
    this.inputValidatorProvider = inputValidatorProvider;
  }

  @Override
  public SignInViewModel get() {
    // The providers are queried at call time, not in the constructor, so each get() returns a new
    // SignInViewModel built from whatever the providers return at that moment.
    return newInstance(getSavedCredentialsUseCaseProvider.get(), commonSignInUseCaseProvider.get(), googleSignInUseCaseProvider.get(), inputValidatorProvider.get());
  }

  public static SignInViewModel_Factory create(
      Provider<GetSavedCredentialsUseCase> getSavedCredentialsUseCaseProvider,
      Provider<CommonSignInUseCase> commonSignInUseCaseProvider,
      Provider<GoogleSignInUseCase> googleSignInUseCaseProvider,
      Provider<InputValidator> inputValidatorProvider) {
    // Static entry point that does the same as the constructor: it stores the providers and
    // resolves none of them.
    return new SignInViewModel_Factory(getSavedCredentialsUseCaseProvider, commonSignInUseCaseProvider, googleSignInUseCaseProvider, inputValidatorProvider);
  }

  public static SignInViewModel newInstance(
      GetSavedCredentialsUseCase getSavedCredentialsUseCase,
      CommonSignInUseCase commonSignInUseCase, GoogleSignInUseCase googleSignInUseCase,
      InputValidator inputValidator) {
    return new SignInViewModel(getSavedCredentialsUseCase, commonSignInUseCase, googleSignInUseCase, inputValidator);
  }
}

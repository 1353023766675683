/*
 * Dagger factory for SignUpViewModel, holding providers for the sign-up use case, input validation
 * and Google sign-in. get() resolves all three providers on each call and hands the values to
 * newInstance, so every call yields a distinct view model. create() and the constructor only store
 * the providers.
 */
package com.jalmenia.settlements.ui.signup;

import com.jalmenia.settlements.input.InputValidator;
import com.jalmenia.settlements.interactor.service.GoogleSignInUseCase;
import com.jalmenia.settlements.interactor.service.SignUpUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpViewModel_Factory implements Factory<SignUpViewModel> {
  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  private final Provider<InputValidator> inputValidatorProvider;

  private final Provider<GoogleSignInUseCase> googleSignInUseCaseProvider;

  public SignUpViewModel_Factory(Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<InputValidator> inputValidatorProvider,
      Provider<GoogleSignInUseCase> googleSignInUseCaseProvider) {
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.inputValidatorProvider = inputValidatorProvider;
    this.googleSignInUseCaseProvider = googleSignInUseCaseProvider;
  }

  @Override
  public SignUpViewModel get() {
    return newInstance(signUpUseCaseProvider.get(), inputValidatorProvider.get(), googleSignInUseCaseProvider.get());
  }

  public static SignUpViewModel_Factory create(
      Provider<SignUpUseCase> signUpUseCaseProvider, Provider<InputValidator> inputValidatorProvider,
      Provider<GoogleSignInUseCase> googleSignInUseCaseProvider) {
    return new SignUpViewModel_Factory(signUpUseCaseProvider, inputValidatorProvider, googleSignInUseCaseProvider);
  }

  /**
   * Takes dependencies that are already resolved and is the only place in this class that calls
   * the SignUpViewModel constructor, so get() and direct callers share one construction path.
   */
  public static SignUpViewModel newInstance(SignUpUseCase signUpUseCase,
      InputValidator inputValidator, GoogleSignInUseCase googleSignInUseCase) {
    return new SignUpViewModel(signUpUseCase, inputValidator, googleSignInUseCase);
  }
}

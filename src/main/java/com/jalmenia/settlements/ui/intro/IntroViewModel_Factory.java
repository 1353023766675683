/*
 * Builds IntroViewModel instances for dependency injection. The factory holds a provider for
 * SetSeenIntroUseCase; get() pulls a use case from it and hands it to newInstance, which calls the
 * constructor directly. The static create and newInstance methods let callers build a factory or a
 * view model without going through get().
 */
package com.jalmenia.settlements.ui.intro;

import com.jalmenia.settlements.interactor.intro.SetSeenIntroUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IntroViewModel_Factory implements Factory<IntroViewModel> {
  private final Provider<SetSeenIntroUseCase> setSeenIntroUseCaseProvider;

  public IntroViewModel_Factory(Provider<SetSeenIntroUseCase> setSeenIntroUseCaseProvider) {
    this.setSeenIntroUseCaseProvider = setSeenIntroUseCaseProvider;
  }

  @Override
  public IntroViewModel get() {
    return newInstance(setSeenIntroUseCaseProvider.get());
  }

  public static IntroViewModel_Factory create(
      Provider<SetSeenIntroUseCase> setSeenIntroUseCaseProvider) {
    return new IntroViewModel_Factory(setSeenIntroUseCaseProvider);
  }

  public static IntroViewModel newInstance(SetSeenIntroUseCase setSeenIntroUseCase) {
    return new IntroViewModel(setSeenIntroUseCase);
  }
}

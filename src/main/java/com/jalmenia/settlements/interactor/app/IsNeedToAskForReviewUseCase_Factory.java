/*
 * Dagger Factory for IsNeedToAskForReviewUseCase, which needs an ErrorBundleFactory and
 * Preferences. get() resolves both providers and passes them to newInstance, which calls the
 * constructor; code that already holds the two objects can call newInstance directly.
 */
package com.jalmenia.settlements.interactor.app;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsNeedToAskForReviewUseCase_Factory implements Factory<IsNeedToAskForReviewUseCase> {
  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  private final Provider<Preferences> preferencesProvider;

  public IsNeedToAskForReviewUseCase_Factory(Provider<ErrorBundleFactory> errorBundleFactoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IsNeedToAskForReviewUseCase get() {
    // Java evaluates arguments left to right, so the ErrorBundleFactory provider is resolved
    // before Preferences, matching the constructor's parameter order, and each call yields a new
    // use case.
    return newInstance(errorBundleFactoryProvider.get(), preferencesProvider.get());
  }

  public static IsNeedToAskForReviewUseCase_Factory create(
      Provider<ErrorBundleFactory> errorBundleFactoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new IsNeedToAskForReviewUseCase_Factory(errorBundleFactoryProvider, preferencesProvider);
  }

  public static IsNeedToAskForReviewUseCase newInstance(ErrorBundleFactory errorBundleFactory,
      Preferences preferences) {
    return new IsNeedToAskForReviewUseCase(errorBundleFactory, preferences);
  }
}

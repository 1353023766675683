/*
 * Creates GetCurrentUserEmailUseCase objects from a Preferences provider and an ErrorBundleFactory
 * provider. It holds both and resolves them only when get() runs, while newInstance builds the use
 * case from values already in hand.
 */
package com.jalmenia.settlements.interactor.pref;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentUserEmailUseCase_Factory implements Factory<GetCurrentUserEmailUseCase> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * Keeps the providers exactly as passed, with no null check, so a null one fails only on the
   * first get().
   */
  public GetCurrentUserEmailUseCase_Factory(Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public GetCurrentUserEmailUseCase get() {
    // Each call yields a new use case, built from whatever the two providers return at that
    // moment.
    return new GetCurrentUserEmailUseCase(preferencesProvider.get(), errorBundleFactoryProvider.get());
  }

  public static GetCurrentUserEmailUseCase_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new GetCurrentUserEmailUseCase_Factory(preferencesProvider, errorBundleFactoryProvider);
  }

  public static GetCurrentUserEmailUseCase newInstance(Preferences preferences,
      ErrorBundleFactory errorBundleFactory) {
    return new GetCurrentUserEmailUseCase(preferences, errorBundleFactory);
  }
}

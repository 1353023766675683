/*
 * Builds GetCurrentExpenseSortOrderWithReversedUseCase instances from a Preferences provider and
 * an ErrorBundleFactory provider, resolving both each time get() runs. create returns a new
 * factory over the given providers, and newInstance builds the use case from ready objects.
 */
package com.jalmenia.settlements.interactor.epxense;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentExpenseSortOrderWithReversedUseCase_Factory implements Factory<GetCurrentExpenseSortOrderWithReversedUseCase> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public GetCurrentExpenseSortOrderWithReversedUseCase_Factory(
      Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public GetCurrentExpenseSortOrderWithReversedUseCase get() {
    // Passes Preferences before the ErrorBundleFactory, the same order newInstance uses, and every
    // call yields a new use case.
    return new GetCurrentExpenseSortOrderWithReversedUseCase(preferencesProvider.get(), errorBundleFactoryProvider.get());
  }

  public static GetCurrentExpenseSortOrderWithReversedUseCase_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new GetCurrentExpenseSortOrderWithReversedUseCase_Factory(preferencesProvider, errorBundleFactoryProvider);
  }

  /**
   * Lets callers that already hold Preferences and an ErrorBundleFactory skip providers entirely.
   */
  public static GetCurrentExpenseSortOrderWithReversedUseCase newInstance(Preferences preferences,
      ErrorBundleFactory errorBundleFactory) {
    return new GetCurrentExpenseSortOrderWithReversedUseCase(preferences, errorBundleFactory);
  }
}

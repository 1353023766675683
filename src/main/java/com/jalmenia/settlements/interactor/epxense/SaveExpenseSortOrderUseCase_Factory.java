/*
 * Makes SaveExpenseSortOrderUseCase objects from two providers, one for Preferences and one for
 * ErrorBundleFactory. Both are resolved only when get() runs and are passed by position into a new
 * use case. create wraps the constructor, while newInstance accepts the two dependencies already
 * built.
 */
package com.jalmenia.settlements.interactor.epxense;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveExpenseSortOrderUseCase_Factory implements Factory<SaveExpenseSortOrderUseCase> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public SaveExpenseSortOrderUseCase_Factory(Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public SaveExpenseSortOrderUseCase get() {
    // Preferences is resolved before the error bundle factory. Both values go in that order to a
    // use case that is new on every call.
    return new SaveExpenseSortOrderUseCase(preferencesProvider.get(), errorBundleFactoryProvider.get());
  }

  public static SaveExpenseSortOrderUseCase_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new SaveExpenseSortOrderUseCase_Factory(preferencesProvider, errorBundleFactoryProvider);
  }

  /**
   * Builds the use case without going through providers. The argument order matches get().
   */
  public static SaveExpenseSortOrderUseCase newInstance(Preferences preferences,
      ErrorBundleFactory errorBundleFactory) {
    return new SaveExpenseSortOrderUseCase(preferences, errorBundleFactory);
  }
}

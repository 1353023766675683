/*
 * Builds GetCurrentPersonalSortOrderWithReversedUseCase objects for Dagger. It uses a provider of
 * Preferences and a provider of ErrorBundleFactory, and both are held until get() resolves them
 * and passes them to the use case's constructor.
 */
package com.jalmenia.settlements.interactor.personal;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentPersonalSortOrderWithReversedUseCase_Factory implements Factory<GetCurrentPersonalSortOrderWithReversedUseCase> {
  /**
   * The constructor only stores the providers. Nothing is fetched from them until get() runs.
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public GetCurrentPersonalSortOrderWithReversedUseCase_Factory(
      Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public GetCurrentPersonalSortOrderWithReversedUseCase get() {
    // Each call resolves both providers again and builds a new use case. Preferences goes first
    // and the error bundle factory second, matching the constructor.
    return new GetCurrentPersonalSortOrderWithReversedUseCase(preferencesProvider.get(), errorBundleFactoryProvider.get());
  }

  public static GetCurrentPersonalSortOrderWithReversedUseCase_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new GetCurrentPersonalSortOrderWithReversedUseCase_Factory(preferencesProvider, errorBundleFactoryProvider);
  }

  public static GetCurrentPersonalSortOrderWithReversedUseCase newInstance(Preferences preferences,
      ErrorBundleFactory errorBundleFactory) {
    return new GetCurrentPersonalSortOrderWithReversedUseCase(preferences, errorBundleFactory);
  }
}

/*
 * Supplies IsNeedToShowInfoFabUseCase to the Dagger graph. The two providers are stored at
 * construction; each get() resolves them, error bundle factory first, and newInstance hands them
 * to the use case constructor in that order.
 */
package com.jalmenia.settlements.interactor.app;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsNeedToShowInfoFabUseCase_Factory implements Factory<IsNeedToShowInfoFabUseCase> {
  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * Resolved on each get(), so the Preferences passed in is whatever its provider returns at that
   * moment.
   */
  private final Provider<Preferences> preferencesProvider;

  public IsNeedToShowInfoFabUseCase_Factory(
      Provider<ErrorBundleFactory> errorBundleFactoryProvider,
      Provider<Preferences> preferencesProvider) {
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IsNeedToShowInfoFabUseCase get() {
    return newInstance(errorBundleFactoryProvider.get(), preferencesProvider.get());
  }

  public static IsNeedToShowInfoFabUseCase_Factory create(
      Provider<ErrorBundleFactory> errorBundleFactoryProvider,
      Provider<Preferences> preferencesProvider) {
    return new IsNeedToShowInfoFabUseCase_Factory(errorBundleFactoryProvider, preferencesProvider);
  }

  public static IsNeedToShowInfoFabUseCase newInstance(ErrorBundleFactory errorBundleFactory,
      Preferences preferences) {
    // Always a new instance, so any sharing of this use case has to come from a scope outside this
    // factory.
    return new IsNeedToShowInfoFabUseCase(errorBundleFactory, preferences);
  }
}

/*
 * Creates GetTrialLeftTimeUseCase objects for Dagger from a Preferences provider and an
 * ErrorBundleFactory provider. The fields are final and set once, so a factory serves from the
 * same pair of providers for its whole life.
 */
package com.jalmenia.settlements.interactor.features;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTrialLeftTimeUseCase_Factory implements Factory<GetTrialLeftTimeUseCase> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public GetTrialLeftTimeUseCase_Factory(
      Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public GetTrialLeftTimeUseCase get() {
    // Returns a new use case per call; the two dependencies are fetched in argument order on each
    // call.
    return new GetTrialLeftTimeUseCase(
        preferencesProvider.get(), errorBundleFactoryProvider.get());
  }

  public static GetTrialLeftTimeUseCase_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new GetTrialLeftTimeUseCase_Factory(preferencesProvider, errorBundleFactoryProvider);
  }

  /**
   * Lets code that already owns both values build the use case with no provider involved.
   */
  public static GetTrialLeftTimeUseCase newInstance(
      Preferences preferences, ErrorBundleFactory errorBundleFactory) {
    return new GetTrialLeftTimeUseCase(preferences, errorBundleFactory);
  }
}

/*
 * Creates GetIsPremiumUseCase objects for Dagger from a Preferences provider and an
 * ErrorBundleFactory provider, both fixed in final fields. The two static methods give two entry
 * points: create keeps resolution lazy behind a new factory, while newInstance takes ready values
 * and touches no provider.
 */
package com.jalmenia.settlements.interactor.features;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIsPremiumUseCase_Factory implements Factory<GetIsPremiumUseCase> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public GetIsPremiumUseCase_Factory(
      Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public GetIsPremiumUseCase get() {
    // Preferences is fetched before the error bundle factory, and neither is cached here, so each
    // get repeats both lookups.
    return new GetIsPremiumUseCase(
        preferencesProvider.get(), errorBundleFactoryProvider.get());
  }

  public static GetIsPremiumUseCase_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new GetIsPremiumUseCase_Factory(preferencesProvider, errorBundleFactoryProvider);
  }

  public static GetIsPremiumUseCase newInstance(
      Preferences preferences, ErrorBundleFactory errorBundleFactory) {
    return new GetIsPremiumUseCase(preferences, errorBundleFactory);
  }
}

/*
 * Supplies the night-mode availability use case to Dagger. The static create builds the factory
 * from two providers; get resolves them and hands the values to newInstance, which constructs the
 * use case and can also be used on its own with plain values.
 */
package com.jalmenia.settlements.interactor.settings;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GetIsNightModeAvailableUseCase from the preferences and error bundle factory providers,
 * both resolved again on each get().
 */
public final class GetIsNightModeAvailableUseCase_Factory implements Factory<GetIsNightModeAvailableUseCase> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * Keeps the providers unresolved, so building the factory creates neither dependency.
   */
  public GetIsNightModeAvailableUseCase_Factory(Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public GetIsNightModeAvailableUseCase get() {
    // Order matches the constructor: preferences, then the error bundle factory.
    return newInstance(preferencesProvider.get(), errorBundleFactoryProvider.get());
  }

  public static GetIsNightModeAvailableUseCase_Factory create(Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new GetIsNightModeAvailableUseCase_Factory(preferencesProvider, errorBundleFactoryProvider);
  }

  public static GetIsNightModeAvailableUseCase newInstance(Preferences preferences, ErrorBundleFactory errorBundleFactory) {
    return new GetIsNightModeAvailableUseCase(preferences, errorBundleFactory);
  }
}

/*
 * Builds the night mode switch use case for Dagger along the path create, then get, then
 * newInstance: create wraps the two providers, get resolves them at call time, and newInstance
 * calls the constructor.
 */
package com.jalmenia.settlements.interactor.settings;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SetNightModeEnabledUseCase from the preferences and error bundle factory providers,
 * both resolved again on each get().
 */
public final class SetNightModeEnabledUseCase_Factory implements Factory<SetNightModeEnabledUseCase> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * Holds the providers unresolved; building the factory needs neither dependency.
   */
  public SetNightModeEnabledUseCase_Factory(Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public SetNightModeEnabledUseCase get() {
    // Each call returns a separate use case, since nothing is kept between calls.
    return newInstance(preferencesProvider.get(), errorBundleFactoryProvider.get());
  }

  public static SetNightModeEnabledUseCase_Factory create(Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new SetNightModeEnabledUseCase_Factory(preferencesProvider, errorBundleFactoryProvider);
  }

  /**
   * Can be called directly with ready values, bypassing the providers.
   */
  public static SetNightModeEnabledUseCase newInstance(Preferences preferences, ErrorBundleFactory errorBundleFactory) {
    return new SetNightModeEnabledUseCase(preferences, errorBundleFactory);
  }
}

/*
 * Supplies SetTutorialStateUseCase instances to Dagger, holding providers for Preferences and
 * ErrorBundleFactory and resolving both whenever a use case is requested.
 */
package com.jalmenia.settlements.interactor.tutorial;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetTutorialStateUseCase_Factory implements Factory<SetTutorialStateUseCase> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public SetTutorialStateUseCase_Factory(
      Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  /**
   * Builds a new use case per call from freshly resolved dependencies. Two use cases share state
   * only if the providers hand back the same objects.
   */
  @Override
  public SetTutorialStateUseCase get() {
    return new SetTutorialStateUseCase(preferencesProvider.get(), errorBundleFactoryProvider.get());
  }

  public static SetTutorialStateUseCase_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new SetTutorialStateUseCase_Factory(preferencesProvider, errorBundleFactoryProvider);
  }

  /**
   * Used where both dependencies are already in hand, so no provider is involved.
   */
  public static SetTutorialStateUseCase newInstance(
      Preferences preferences, ErrorBundleFactory errorBundleFactory) {
    return new SetTutorialStateUseCase(preferences, errorBundleFactory);
  }
}

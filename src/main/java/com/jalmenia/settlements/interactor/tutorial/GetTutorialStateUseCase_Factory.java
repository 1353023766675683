/*
 * Supplies GetTutorialStateUseCase instances to Dagger from a Preferences provider and an
 * ErrorBundleFactory provider. create wraps the providers once, get then builds a use case per
 * request, and newInstance takes ready-made dependencies directly.
 */
package com.jalmenia.settlements.interactor.tutorial;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetTutorialStateUseCase_Factory implements Factory<GetTutorialStateUseCase> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public GetTutorialStateUseCase_Factory(
      Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  /**
   * Preferences is fetched first and the error-bundle factory second, because the use case
   * constructor takes them by position in that order. Each call yields a new object.
   */
  @Override
  public GetTutorialStateUseCase get() {
    return new GetTutorialStateUseCase(preferencesProvider.get(), errorBundleFactoryProvider.get());
  }

  public static GetTutorialStateUseCase_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new GetTutorialStateUseCase_Factory(preferencesProvider, errorBundleFactoryProvider);
  }

  public static GetTutorialStateUseCase newInstance(
      Preferences preferences, ErrorBundleFactory errorBundleFactory) {
    return new GetTutorialStateUseCase(preferences, errorBundleFactory);
  }
}

/*
 * Creates sign-out visibility use cases for Dagger through a fixed chain: create returns a factory
 * wrapping two providers, get takes one value from each, and newInstance passes them to the
 * constructor.
 */
package com.jalmenia.settlements.interactor.settings;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GetIsSignOutVisibleUseCase from the preferences and error bundle factory providers,
 * both resolved again on each get().
 */
public final class GetIsSignOutVisibleUseCase_Factory implements Factory<GetIsSignOutVisibleUseCase> {
  /**
   * Read only in get, not in the constructor.
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public GetIsSignOutVisibleUseCase_Factory(Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public GetIsSignOutVisibleUseCase get() {
    // Each call constructs a fresh use case; the factory stores none of them.
    return newInstance(preferencesProvider.get(), errorBundleFactoryProvider.get());
  }

  public static GetIsSignOutVisibleUseCase_Factory create(Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new GetIsSignOutVisibleUseCase_Factory(preferencesProvider, errorBundleFactoryProvider);
  }

  /**
   * Usable without providers when both values are already at hand.
   */
  public static GetIsSignOutVisibleUseCase newInstance(Preferences preferences, ErrorBundleFactory errorBundleFactory) {
    return new GetIsSignOutVisibleUseCase(preferences, errorBundleFactory);
  }
}

/*
 * Produces the synchronization availability use case for Dagger. Its providers, set once through
 * create or the constructor, are final and consulted only inside get, which forwards their current
 * values to newInstance; newInstance is the only place the use case constructor is called.
 */
package com.jalmenia.settlements.interactor.settings;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GetIsSynchronizationAvailableUseCase from the preferences and error bundle factory providers,
 * both resolved again on each get().
 */
public final class GetIsSynchronizationAvailableUseCase_Factory implements Factory<GetIsSynchronizationAvailableUseCase> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * Assigns both providers as passed; nothing is built yet.
   */
  public GetIsSynchronizationAvailableUseCase_Factory(Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public GetIsSynchronizationAvailableUseCase get() {
    // Nothing is kept between calls, so two calls build two separate use cases.
    return newInstance(preferencesProvider.get(), errorBundleFactoryProvider.get());
  }

  public static GetIsSynchronizationAvailableUseCase_Factory create(Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new GetIsSynchronizationAvailableUseCase_Factory(preferencesProvider, errorBundleFactoryProvider);
  }

  /**
   * Parameter order, preferences then error bundle factory, must follow the use case constructor.
   */
  public static GetIsSynchronizationAvailableUseCase newInstance(Preferences preferences, ErrorBundleFactory errorBundleFactory) {
    return new GetIsSynchronizationAvailableUseCase(preferences, errorBundleFactory);
  }
}

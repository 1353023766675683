/*
 * Lets Dagger create the app feature notification writer. The factory owns two final providers;
 * get asks each for a value at call time and forwards both to newInstance, and newInstance is the
 * only code here that calls the use case constructor.
 */
package com.jalmenia.settlements.interactor.settings.notifications;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SetShowAppFeatureNotificationsUseCase from the preferences and error bundle factory
 * providers, both resolved again on each get().
 */
public final class SetShowAppFeatureNotificationsUseCase_Factory implements Factory<SetShowAppFeatureNotificationsUseCase> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * Providers are kept as passed; nothing is resolved until get.
   */
  public SetShowAppFeatureNotificationsUseCase_Factory(Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public SetShowAppFeatureNotificationsUseCase get() {
    // Returns a new writer per call, built from preferences and then the error bundle factory in
    // constructor order.
    return newInstance(preferencesProvider.get(), errorBundleFactoryProvider.get());
  }

  public static SetShowAppFeatureNotificationsUseCase_Factory create(Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new SetShowAppFeatureNotificationsUseCase_Factory(preferencesProvider, errorBundleFactoryProvider);
  }

  /**
   * Callable directly with ready values.
   */
  public static SetShowAppFeatureNotificationsUseCase newInstance(Preferences preferences, ErrorBundleFactory errorBundleFactory) {
    return new SetShowAppFeatureNotificationsUseCase(preferences, errorBundleFactory);
  }
}

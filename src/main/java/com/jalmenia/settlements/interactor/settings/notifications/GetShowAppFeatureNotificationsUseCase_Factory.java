/*
 * Dagger factory for the app feature notification reader. create or the constructor captures a
 * Preferences provider and an ErrorBundleFactory provider; get takes a value from each and passes
 * them to newInstance, which alone calls the use case constructor, so each get yields a new
 * reader.
 */
package com.jalmenia.settlements.interactor.settings.notifications;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GetShowAppFeatureNotificationsUseCase from the preferences and error bundle factory
 * providers, both resolved again on each get().
 */
public final class GetShowAppFeatureNotificationsUseCase_Factory implements Factory<GetShowAppFeatureNotificationsUseCase> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * Only assigns the two providers; no value is requested from them here.
   */
  public GetShowAppFeatureNotificationsUseCase_Factory(Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public GetShowAppFeatureNotificationsUseCase get() {
    // Arguments follow the constructor order: preferences, then the error bundle factory.
    return newInstance(preferencesProvider.get(), errorBundleFactoryProvider.get());
  }

  public static GetShowAppFeatureNotificationsUseCase_Factory create(Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new GetShowAppFeatureNotificationsUseCase_Factory(preferencesProvider, errorBundleFactoryProvider);
  }

  /**
   * Usable with plain values where no providers exist.
   */
  public static GetShowAppFeatureNotificationsUseCase newInstance(Preferences preferences, ErrorBundleFactory errorBundleFactory) {
    return new GetShowAppFeatureNotificationsUseCase(preferences, errorBundleFactory);
  }
}

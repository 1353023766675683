/*
 * Supplies the personal settlement notification reader to Dagger. Control runs from create, which
 * wraps a Preferences provider and an ErrorBundleFactory provider, to get, which draws one value
 * from each, to newInstance, which passes those values to the use case constructor.
 */
package com.jalmenia.settlements.interactor.settings.notifications;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GetShowPersonalSettlementsNotificationsUseCase from the preferences and error bundle factory
 * providers, both resolved again on each get().
 */
public final class GetShowPersonalSettlementsNotificationsUseCase_Factory implements Factory<GetShowPersonalSettlementsNotificationsUseCase> {
  /**
   * Final, assigned once in the constructor and read only in get.
   */
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public GetShowPersonalSettlementsNotificationsUseCase_Factory(Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public GetShowPersonalSettlementsNotificationsUseCase get() {
    // Preferences goes first to match the constructor; two calls produce two distinct use cases.
    return newInstance(preferencesProvider.get(), errorBundleFactoryProvider.get());
  }

  public static GetShowPersonalSettlementsNotificationsUseCase_Factory create(Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new GetShowPersonalSettlementsNotificationsUseCase_Factory(preferencesProvider, errorBundleFactoryProvider);
  }

  /**
   * Skips the providers entirely when the caller already holds both dependencies.
   */
  public static GetShowPersonalSettlementsNotificationsUseCase newInstance(Preferences preferences, ErrorBundleFactory errorBundleFactory) {
    return new GetShowPersonalSettlementsNotificationsUseCase(preferences, errorBundleFactory);
  }
}

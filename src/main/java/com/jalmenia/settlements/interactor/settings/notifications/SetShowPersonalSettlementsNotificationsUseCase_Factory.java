/*
 * Dagger factory that supplies SetShowPersonalSettlementsNotificationsUseCase to the object graph.
 * get() asks the stored providers for Preferences and ErrorBundleFactory and hands both to
 * newInstance(), which calls the use case's constructor. Code that already holds both dependencies
 * can call newInstance() directly and skip the providers.
 */
package com.jalmenia.settlements.interactor.settings.notifications;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SetShowPersonalSettlementsNotificationsUseCase from the preferences and error bundle factory
 * providers, both resolved again on each get().
 */
public final class SetShowPersonalSettlementsNotificationsUseCase_Factory implements Factory<SetShowPersonalSettlementsNotificationsUseCase> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * The providers are stored without being called, so building the factory resolves nothing yet.
   */
  public SetShowPersonalSettlementsNotificationsUseCase_Factory(Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public SetShowPersonalSettlementsNotificationsUseCase get() {
    // Each get() calls both providers again, preferences first, then the error bundle factory.
    return newInstance(preferencesProvider.get(), errorBundleFactoryProvider.get());
  }

  public static SetShowPersonalSettlementsNotificationsUseCase_Factory create(Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new SetShowPersonalSettlementsNotificationsUseCase_Factory(preferencesProvider, errorBundleFactoryProvider);
  }

  /**
   * A separate use case is built on every call, and this factory keeps no reference to it.
   */
  public static SetShowPersonalSettlementsNotificationsUseCase newInstance(Preferences preferences, ErrorBundleFactory errorBundleFactory) {
    return new SetShowPersonalSettlementsNotificationsUseCase(preferences, errorBundleFactory);
  }
}

/*
 * Dagger factory that supplies SetShowGroupSettlementsNotificationsUseCase to the object graph.
 * The graph builds it through create() and then calls get(), which pulls both dependencies from
 * their providers and passes them to newInstance(). Code that already holds the dependencies can
 * call newInstance() directly and skip the providers.
 */
package com.jalmenia.settlements.interactor.settings.notifications;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds SetShowGroupSettlementsNotificationsUseCase from the preferences and error bundle factory
 * providers, both resolved again on each get().
 */
public final class SetShowGroupSettlementsNotificationsUseCase_Factory implements Factory<SetShowGroupSettlementsNotificationsUseCase> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * The providers are only stored here, not called, so building the factory creates none of its
   * dependencies.
   */
  public SetShowGroupSettlementsNotificationsUseCase_Factory(Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public SetShowGroupSettlementsNotificationsUseCase get() {
    // Preferences is resolved before the error bundle factory, in constructor order.
    return newInstance(preferencesProvider.get(), errorBundleFactoryProvider.get());
  }

  public static SetShowGroupSettlementsNotificationsUseCase_Factory create(Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new SetShowGroupSettlementsNotificationsUseCase_Factory(preferencesProvider, errorBundleFactoryProvider);
  }

  /**
   * Each call builds a separate use case, and no instance is cached here.
   */
  public static SetShowGroupSettlementsNotificationsUseCase newInstance(Preferences preferences, ErrorBundleFactory errorBundleFactory) {
    return new SetShowGroupSettlementsNotificationsUseCase(preferences, errorBundleFactory);
  }
}

/*
 * Makes the group settlement notification reader available to Dagger. The two providers are stored
 * on creation and first used in get, which turns them into values and calls newInstance;
 * newInstance is the single place that invokes the use case constructor, so it must track that
 * constructor's parameter list.
 */
package com.jalmenia.settlements.interactor.settings.notifications;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds GetShowGroupSettlementsNotificationsUseCase from the preferences and error bundle factory
 * providers, both resolved again on each get().
 */
public final class GetShowGroupSettlementsNotificationsUseCase_Factory implements Factory<GetShowGroupSettlementsNotificationsUseCase> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * Stores the providers without calling get on either.
   */
  public GetShowGroupSettlementsNotificationsUseCase_Factory(Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public GetShowGroupSettlementsNotificationsUseCase get() {
    // Builds a new use case on every call; no instance is held by the factory.
    return newInstance(preferencesProvider.get(), errorBundleFactoryProvider.get());
  }

  /**
   * Same result as calling the constructor directly.
   */
  public static GetShowGroupSettlementsNotificationsUseCase_Factory create(Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new GetShowGroupSettlementsNotificationsUseCase_Factory(preferencesProvider, errorBundleFactoryProvider);
  }

  public static GetShowGroupSettlementsNotificationsUseCase newInstance(Preferences preferences, ErrorBundleFactory errorBundleFactory) {
    return new GetShowGroupSettlementsNotificationsUseCase(preferences, errorBundleFactory);
  }
}

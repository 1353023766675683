/*
 * Supplies GetLastFreePremiumNotificationTimeUseCase objects, built from a Preferences provider
 * and an ErrorBundleFactory provider that are stored at construction. Neither provider is called
 * until get() runs, so creating the factory has no side effects on either dependency.
 */
package com.jalmenia.settlements.interactor.notifications;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetLastFreePremiumNotificationTimeUseCase_Factory implements Factory<GetLastFreePremiumNotificationTimeUseCase> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public GetLastFreePremiumNotificationTimeUseCase_Factory(
      Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public GetLastFreePremiumNotificationTimeUseCase get() {
    // Preferences is resolved first and the error bundle factory second. Each call yields a fresh
    // use case, even when a provider hands back the same dependency instance every time.
    return new GetLastFreePremiumNotificationTimeUseCase(preferencesProvider.get(), errorBundleFactoryProvider.get());
  }

  public static GetLastFreePremiumNotificationTimeUseCase_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new GetLastFreePremiumNotificationTimeUseCase_Factory(preferencesProvider, errorBundleFactoryProvider);
  }

  /**
   * Direct construction path for callers that already hold both dependencies, with the same
   * parameter order as get().
   */
  public static GetLastFreePremiumNotificationTimeUseCase newInstance(Preferences preferences,
      ErrorBundleFactory errorBundleFactory) {
    return new GetLastFreePremiumNotificationTimeUseCase(preferences, errorBundleFactory);
  }
}

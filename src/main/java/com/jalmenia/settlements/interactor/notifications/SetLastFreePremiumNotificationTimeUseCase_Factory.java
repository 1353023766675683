/*
 * Supplies SetLastFreePremiumNotificationTimeUseCase objects from a Preferences provider and an
 * ErrorBundleFactory provider. Both providers are stored when the factory is built and are
 * resolved again on every get(), which always creates a new use case.
 */
package com.jalmenia.settlements.interactor.notifications;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetLastFreePremiumNotificationTimeUseCase_Factory implements Factory<SetLastFreePremiumNotificationTimeUseCase> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * Keeps both providers without calling them, so building the factory does not resolve
   * Preferences or the error bundle factory.
   */
  public SetLastFreePremiumNotificationTimeUseCase_Factory(
      Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public SetLastFreePremiumNotificationTimeUseCase get() {
    // Preferences is resolved before the error bundle factory. If the first provider throws, the
    // second is never called.
    return new SetLastFreePremiumNotificationTimeUseCase(preferencesProvider.get(), errorBundleFactoryProvider.get());
  }

  public static SetLastFreePremiumNotificationTimeUseCase_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new SetLastFreePremiumNotificationTimeUseCase_Factory(preferencesProvider, errorBundleFactoryProvider);
  }

  /**
   * Builds the use case from concrete dependencies, skipping both providers.
   */
  public static SetLastFreePremiumNotificationTimeUseCase newInstance(Preferences preferences,
      ErrorBundleFactory errorBundleFactory) {
    return new SetLastFreePremiumNotificationTimeUseCase(preferences, errorBundleFactory);
  }
}

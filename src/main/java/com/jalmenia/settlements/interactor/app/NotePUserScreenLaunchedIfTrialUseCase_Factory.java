/*
 * Dagger Factory for NotePUserScreenLaunchedIfTrialUseCase, taking Preferences and an
 * ErrorBundleFactory in that order. The two providers stay unresolved until get(), which resolves
 * them and passes both through newInstance to the use case constructor, yielding a new object each
 * time.
 */
package com.jalmenia.settlements.interactor.app;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotePUserScreenLaunchedIfTrialUseCase_Factory implements Factory<NotePUserScreenLaunchedIfTrialUseCase> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public NotePUserScreenLaunchedIfTrialUseCase_Factory(
      Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public NotePUserScreenLaunchedIfTrialUseCase get() {
    return newInstance(preferencesProvider.get(), errorBundleFactoryProvider.get());
  }

  public static NotePUserScreenLaunchedIfTrialUseCase_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new NotePUserScreenLaunchedIfTrialUseCase_Factory(preferencesProvider, errorBundleFactoryProvider);
  }

  public static NotePUserScreenLaunchedIfTrialUseCase newInstance(Preferences preferences,
      ErrorBundleFactory errorBundleFactory) {
    // newInstance is public and static, so callers holding both objects can build the use case
    // without providers; the argument order must stay Preferences then ErrorBundleFactory.
    return new NotePUserScreenLaunchedIfTrialUseCase(preferences, errorBundleFactory);
  }
}

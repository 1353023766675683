/*
 * Dagger Factory for NeedToCheckForUpdateUseCase, whose sole dependency is Preferences. get()
 * resolves the Preferences provider and returns a new use case built around it through
 * newInstance.
 */
package com.jalmenia.settlements.interactor.app;

import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeedToCheckForUpdateUseCase_Factory implements Factory<NeedToCheckForUpdateUseCase> {
  private final Provider<Preferences> preferencesProvider;

  public NeedToCheckForUpdateUseCase_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NeedToCheckForUpdateUseCase get() {
    return newInstance(preferencesProvider.get());
  }

  public static NeedToCheckForUpdateUseCase_Factory create(
      Provider<Preferences> preferencesProvider) {
    return new NeedToCheckForUpdateUseCase_Factory(preferencesProvider);
  }

  /**
   * Public static entry point that constructs the use case directly when a Preferences object is
   * already at hand.
   */
  public static NeedToCheckForUpdateUseCase newInstance(Preferences preferences) {
    return new NeedToCheckForUpdateUseCase(preferences);
  }
}

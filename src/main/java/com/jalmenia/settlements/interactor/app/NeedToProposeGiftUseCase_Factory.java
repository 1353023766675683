/*
 * Provides NeedToProposeGiftUseCase to the Dagger graph from a single Preferences dependency.
 * create() stores the provider, and get() resolves it and builds a new use case on each call.
 */
package com.jalmenia.settlements.interactor.app;

import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeedToProposeGiftUseCase_Factory implements Factory<NeedToProposeGiftUseCase> {
  /**
   * Only dependency; it is not resolved until get() runs, so constructing the factory touches no
   * Preferences.
   */
  private final Provider<Preferences> preferencesProvider;

  public NeedToProposeGiftUseCase_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public NeedToProposeGiftUseCase get() {
    return newInstance(preferencesProvider.get());
  }

  public static NeedToProposeGiftUseCase_Factory create(
      Provider<Preferences> preferencesProvider) {
    return new NeedToProposeGiftUseCase_Factory(preferencesProvider);
  }

  public static NeedToProposeGiftUseCase newInstance(Preferences preferences) {
    return new NeedToProposeGiftUseCase(preferences);
  }
}

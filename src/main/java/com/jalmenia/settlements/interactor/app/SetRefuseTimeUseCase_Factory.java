/*
 * Provides SetRefuseTimeUseCase to the Dagger graph from its single Preferences dependency; get()
 * resolves the provider and constructs a new use case on each call.
 */
package com.jalmenia.settlements.interactor.app;

import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetRefuseTimeUseCase_Factory implements Factory<SetRefuseTimeUseCase> {
  private final Provider<Preferences> preferencesProvider;

  public SetRefuseTimeUseCase_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SetRefuseTimeUseCase get() {
    return newInstance(preferencesProvider.get());
  }

  public static SetRefuseTimeUseCase_Factory create(Provider<Preferences> preferencesProvider) {
    return new SetRefuseTimeUseCase_Factory(preferencesProvider);
  }

  public static SetRefuseTimeUseCase newInstance(Preferences preferences) {
    // Direct constructor call, usable outside the graph when a Preferences object is already
    // available.
    return new SetRefuseTimeUseCase(preferences);
  }
}

/*
 * Builds SetNotToShowHintUseCase objects for Dagger from one Preferences provider, which get()
 * resolves each time it constructs a new use case.
 */
package com.jalmenia.settlements.interactor.pref;

import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetNotToShowHintUseCase_Factory implements Factory<SetNotToShowHintUseCase> {
  private final Provider<Preferences> preferencesProvider;

  public SetNotToShowHintUseCase_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SetNotToShowHintUseCase get() {
    return new SetNotToShowHintUseCase(preferencesProvider.get());
  }

  /**
   * Equivalent to the constructor: the provider is kept, not called, until get() runs.
   */
  public static SetNotToShowHintUseCase_Factory create(
      Provider<Preferences> preferencesProvider) {
    return new SetNotToShowHintUseCase_Factory(preferencesProvider);
  }

  /**
   * Skips the provider and uses the given Preferences as is.
   */
  public static SetNotToShowHintUseCase newInstance(Preferences preferences) {
    return new SetNotToShowHintUseCase(preferences);
  }
}

/*
 * Wraps a single Preferences provider so that a SetSeenIntroUseCase can be built lazily through
 * get(), or directly with a Preferences value through newInstance().
 */
package com.jalmenia.settlements.interactor.intro;

import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetSeenIntroUseCase_Factory implements Factory<SetSeenIntroUseCase> {
  private final Provider<Preferences> preferencesProvider;

  public SetSeenIntroUseCase_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SetSeenIntroUseCase get() {
    // Resolves the provider on each call and returns a new use case each time.
    return new SetSeenIntroUseCase(preferencesProvider.get());
  }

  public static SetSeenIntroUseCase_Factory create(Provider<Preferences> preferencesProvider) {
    return new SetSeenIntroUseCase_Factory(preferencesProvider);
  }

  public static SetSeenIntroUseCase newInstance(Preferences preferences) {
    return new SetSeenIntroUseCase(preferences);
  }
}

/*
 * Dagger Factory for SetNeedToShowGiftThisTimeUseCase, which depends only on Preferences. Each
 * get() resolves the Preferences provider and returns a newly constructed use case via
 * newInstance.
 */
package com.jalmenia.settlements.interactor.app;

import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetNeedToShowGiftThisTimeUseCase_Factory implements Factory<SetNeedToShowGiftThisTimeUseCase> {
  private final Provider<Preferences> preferencesProvider;

  public SetNeedToShowGiftThisTimeUseCase_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SetNeedToShowGiftThisTimeUseCase get() {
    return newInstance(preferencesProvider.get());
  }

  public static SetNeedToShowGiftThisTimeUseCase_Factory create(
      Provider<Preferences> preferencesProvider) {
    // create() only wraps the provider; nothing is resolved until get() is called on the returned
    // factory.
    return new SetNeedToShowGiftThisTimeUseCase_Factory(preferencesProvider);
  }

  public static SetNeedToShowGiftThisTimeUseCase newInstance(Preferences preferences) {
    return new SetNeedToShowGiftThisTimeUseCase(preferences);
  }
}

/*
 * Builds GetNeedToShowAdBeforeCreateGTransactionUseCase, whose only dependency is Preferences.
 * get() resolves the stored provider and passes the result to newInstance, which calls the use
 * case constructor.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNeedToShowAdBeforeCreateGTransactionUseCase_Factory implements Factory<GetNeedToShowAdBeforeCreateGTransactionUseCase> {
  private final Provider<Preferences> preferencesProvider;

  public GetNeedToShowAdBeforeCreateGTransactionUseCase_Factory(
      Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GetNeedToShowAdBeforeCreateGTransactionUseCase get() {
    // Each call yields a new use case; the Preferences object it receives is whatever the provider
    // returns at that moment.
    return newInstance(preferencesProvider.get());
  }

  public static GetNeedToShowAdBeforeCreateGTransactionUseCase_Factory create(
      Provider<Preferences> preferencesProvider) {
    return new GetNeedToShowAdBeforeCreateGTransactionUseCase_Factory(preferencesProvider);
  }

  public static GetNeedToShowAdBeforeCreateGTransactionUseCase newInstance(
      Preferences preferences) {
    return new GetNeedToShowAdBeforeCreateGTransactionUseCase(preferences);
  }
}

/*
 * Produces GetNeedToShowAdBeforeCreatePTransactionUseCase instances whose only dependency is
 * Preferences. get() takes it from the stored provider and passes it through newInstance() to the
 * constructor.
 */
package com.jalmenia.settlements.interactor.personal.transaction;

import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNeedToShowAdBeforeCreatePTransactionUseCase_Factory implements Factory<GetNeedToShowAdBeforeCreatePTransactionUseCase> {
  private final Provider<Preferences> preferencesProvider;

  public GetNeedToShowAdBeforeCreatePTransactionUseCase_Factory(
      Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Preferences is requested from the provider when this method is called, not when the factory is
   * built. A factory created early therefore does not fetch Preferences until a use case is
   * actually needed.
   */
  @Override
  public GetNeedToShowAdBeforeCreatePTransactionUseCase get() {
    return newInstance(preferencesProvider.get());
  }

  public static GetNeedToShowAdBeforeCreatePTransactionUseCase_Factory create(
      Provider<Preferences> preferencesProvider) {
    return new GetNeedToShowAdBeforeCreatePTransactionUseCase_Factory(preferencesProvider);
  }

  public static GetNeedToShowAdBeforeCreatePTransactionUseCase newInstance(
      Preferences preferences) {
    return new GetNeedToShowAdBeforeCreatePTransactionUseCase(preferences);
  }
}

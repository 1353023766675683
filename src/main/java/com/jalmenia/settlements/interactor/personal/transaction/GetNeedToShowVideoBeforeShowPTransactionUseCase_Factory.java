/*
 * Creates GetNeedToShowVideoBeforeShowPTransactionUseCase objects for Dagger with Preferences as
 * the sole dependency. get() resolves the provider and newInstance() calls the constructor.
 */
package com.jalmenia.settlements.interactor.personal.transaction;

import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNeedToShowVideoBeforeShowPTransactionUseCase_Factory implements Factory<GetNeedToShowVideoBeforeShowPTransactionUseCase> {
  private final Provider<Preferences> preferencesProvider;

  public GetNeedToShowVideoBeforeShowPTransactionUseCase_Factory(
      Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GetNeedToShowVideoBeforeShowPTransactionUseCase get() {
    return newInstance(preferencesProvider.get());
  }

  /**
   * Static constructor used by the object graph. It only wraps the provider and leaves any
   * Preferences lookup until get() is called.
   */
  public static GetNeedToShowVideoBeforeShowPTransactionUseCase_Factory create(
      Provider<Preferences> preferencesProvider) {
    return new GetNeedToShowVideoBeforeShowPTransactionUseCase_Factory(preferencesProvider);
  }

  /**
   * Can also be called directly with a Preferences instance, bypassing providers.
   */
  public static GetNeedToShowVideoBeforeShowPTransactionUseCase newInstance(
      Preferences preferences) {
    return new GetNeedToShowVideoBeforeShowPTransactionUseCase(preferences);
  }
}

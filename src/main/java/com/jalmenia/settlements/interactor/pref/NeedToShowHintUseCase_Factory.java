/*
 * Creates NeedToShowHintUseCase objects from a Preferences provider and a TransactionsCounter
 * provider, the same pair of dependencies the interstitial-ad factory uses. get() resolves both
 * and constructs a new use case, and newInstance bypasses the providers.
 */
package com.jalmenia.settlements.interactor.pref;

import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.util.TransactionsCounter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NeedToShowHintUseCase_Factory implements Factory<NeedToShowHintUseCase> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<TransactionsCounter> transactionsCounterProvider;

  /**
   * Only stores the providers. Nothing is resolved until get() runs.
   */
  public NeedToShowHintUseCase_Factory(Provider<Preferences> preferencesProvider,
      Provider<TransactionsCounter> transactionsCounterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.transactionsCounterProvider = transactionsCounterProvider;
  }

  @Override
  public NeedToShowHintUseCase get() {
    return new NeedToShowHintUseCase(preferencesProvider.get(), transactionsCounterProvider.get());
  }

  public static NeedToShowHintUseCase_Factory create(Provider<Preferences> preferencesProvider,
      Provider<TransactionsCounter> transactionsCounterProvider) {
    return new NeedToShowHintUseCase_Factory(preferencesProvider, transactionsCounterProvider);
  }

  /**
   * Arguments are passed in the order Preferences then TransactionsCounter, matching the use case
   * constructor.
   */
  public static NeedToShowHintUseCase newInstance(Preferences preferences,
      TransactionsCounter transactionsCounter) {
    return new NeedToShowHintUseCase(preferences, transactionsCounter);
  }
}

/*
 * Supplies GetNeedToShowInterstitialAdUseCase objects to Dagger from a Preferences provider and a
 * TransactionsCounter provider. Both are stored unresolved at construction and asked for values
 * only inside get(), which builds a new use case each time. newInstance builds one from values the
 * caller already has.
 */
package com.jalmenia.settlements.interactor.pref;

import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.util.TransactionsCounter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNeedToShowInterstitialAdUseCase_Factory implements Factory<GetNeedToShowInterstitialAdUseCase> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<TransactionsCounter> transactionsCounterProvider;

  public GetNeedToShowInterstitialAdUseCase_Factory(Provider<Preferences> preferencesProvider,
      Provider<TransactionsCounter> transactionsCounterProvider) {
    this.preferencesProvider = preferencesProvider;
    this.transactionsCounterProvider = transactionsCounterProvider;
  }

  @Override
  public GetNeedToShowInterstitialAdUseCase get() {
    // Preferences is resolved before the counter because Java evaluates arguments left to right. A
    // provider that throws stops the use case from being built.
    return new GetNeedToShowInterstitialAdUseCase(preferencesProvider.get(), transactionsCounterProvider.get());
  }

  public static GetNeedToShowInterstitialAdUseCase_Factory create(
      Provider<Preferences> preferencesProvider,
      Provider<TransactionsCounter> transactionsCounterProvider) {
    return new GetNeedToShowInterstitialAdUseCase_Factory(preferencesProvider, transactionsCounterProvider);
  }

  public static GetNeedToShowInterstitialAdUseCase newInstance(Preferences preferences,
      TransactionsCounter transactionsCounter) {
    return new GetNeedToShowInterstitialAdUseCase(preferences, transactionsCounter);
  }
}

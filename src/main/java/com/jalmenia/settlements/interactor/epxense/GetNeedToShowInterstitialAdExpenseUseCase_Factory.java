/*
 * Builds GetNeedToShowInterstitialAdExpenseUseCase objects around a Preferences instance. get()
 * fetches Preferences from the provider each time and wraps it in a new use case. create stores a
 * provider, and newInstance takes Preferences directly.
 */
package com.jalmenia.settlements.interactor.epxense;

import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetNeedToShowInterstitialAdExpenseUseCase_Factory implements Factory<GetNeedToShowInterstitialAdExpenseUseCase> {
  private final Provider<Preferences> preferencesProvider;

  public GetNeedToShowInterstitialAdExpenseUseCase_Factory(
      Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GetNeedToShowInterstitialAdExpenseUseCase get() {
    // Each call returns a separate use case. Whether those use cases share one Preferences object
    // depends on how the provider's binding is scoped.
    return new GetNeedToShowInterstitialAdExpenseUseCase(preferencesProvider.get());
  }

  public static GetNeedToShowInterstitialAdExpenseUseCase_Factory create(
      Provider<Preferences> preferencesProvider) {
    return new GetNeedToShowInterstitialAdExpenseUseCase_Factory(preferencesProvider);
  }

  public static GetNeedToShowInterstitialAdExpenseUseCase newInstance(Preferences preferences) {
    return new GetNeedToShowInterstitialAdExpenseUseCase(preferences);
  }
}

/*
 * Supplies GetCurrentSkuUseCase objects to Dagger, built from the single Preferences provider
 * given at construction, or directly from a Preferences value through newInstance.
 */
package com.jalmenia.settlements.interactor.features;

import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetCurrentSkuUseCase_Factory implements Factory<GetCurrentSkuUseCase> {
  private final Provider<Preferences> preferencesProvider;

  public GetCurrentSkuUseCase_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GetCurrentSkuUseCase get() {
    // A new use case is made on every call; whether the Preferences inside is shared depends on
    // how its provider is scoped.
    return new GetCurrentSkuUseCase(preferencesProvider.get());
  }

  public static GetCurrentSkuUseCase_Factory create(Provider<Preferences> preferencesProvider) {
    return new GetCurrentSkuUseCase_Factory(preferencesProvider);
  }

  public static GetCurrentSkuUseCase newInstance(Preferences preferences) {
    return new GetCurrentSkuUseCase(preferences);
  }
}

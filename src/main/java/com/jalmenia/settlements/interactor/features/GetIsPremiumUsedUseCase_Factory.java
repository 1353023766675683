/*
 * Provides GetIsPremiumUsedUseCase objects to Dagger from one Preferences provider, deferring the
 * lookup until get is called.
 */
package com.jalmenia.settlements.interactor.features;

import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetIsPremiumUsedUseCase_Factory implements Factory<GetIsPremiumUsedUseCase> {
  private final Provider<Preferences> preferencesProvider;

  public GetIsPremiumUsedUseCase_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public GetIsPremiumUsedUseCase get() {
    // No instance is kept between calls, so two get calls yield two distinct use cases; a null
    // provider passed to the constructor surfaces here as a NullPointerException rather than
    // earlier.
    return new GetIsPremiumUsedUseCase(preferencesProvider.get());
  }

  public static GetIsPremiumUsedUseCase_Factory create(Provider<Preferences> preferencesProvider) {
    return new GetIsPremiumUsedUseCase_Factory(preferencesProvider);
  }

  public static GetIsPremiumUsedUseCase newInstance(Preferences preferences) {
    return new GetIsPremiumUsedUseCase(preferences);
  }
}

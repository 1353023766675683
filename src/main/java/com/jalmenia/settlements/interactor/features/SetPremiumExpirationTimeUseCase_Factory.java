/*
 * Provides SetPremiumExpirationTimeUseCase objects to Dagger from a single Preferences provider,
 * so the only state it keeps is that provider.
 */
package com.jalmenia.settlements.interactor.features;

import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPremiumExpirationTimeUseCase_Factory implements Factory<SetPremiumExpirationTimeUseCase> {
  private final Provider<Preferences> preferencesProvider;

  public SetPremiumExpirationTimeUseCase_Factory(Provider<Preferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SetPremiumExpirationTimeUseCase get() {
    // Each get resolves Preferences again and returns a distinct use case; newInstance below
    // builds one the same way from a value supplied by the caller.
    return new SetPremiumExpirationTimeUseCase(preferencesProvider.get());
  }

  public static SetPremiumExpirationTimeUseCase_Factory create(
      Provider<Preferences> preferencesProvider) {
    return new SetPremiumExpirationTimeUseCase_Factory(preferencesProvider);
  }

  public static SetPremiumExpirationTimeUseCase newInstance(Preferences preferences) {
    return new SetPremiumExpirationTimeUseCase(preferences);
  }
}

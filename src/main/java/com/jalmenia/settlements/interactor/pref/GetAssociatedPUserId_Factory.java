/*
 * Supplies GetAssociatedPUserId instances to Dagger by pairing a Preferences provider with a
 * PVUserRepository provider. get() resolves both and constructs a fresh use case, while
 * newInstance takes the two values directly.
 */
package com.jalmenia.settlements.interactor.pref;

import com.jalmenia.settlements.repository.PVUserRepository;
import com.jalmenia.settlements.repository.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAssociatedPUserId_Factory implements Factory<GetAssociatedPUserId> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<PVUserRepository> pvUserRepositoryProvider;

  public GetAssociatedPUserId_Factory(Provider<Preferences> preferencesProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.pvUserRepositoryProvider = pvUserRepositoryProvider;
  }

  @Override
  public GetAssociatedPUserId get() {
    // Preferences is fetched before the repository, and every call results in a new
    // GetAssociatedPUserId.
    return new GetAssociatedPUserId(preferencesProvider.get(), pvUserRepositoryProvider.get());
  }

  /**
   * Wraps the providers without resolving them.
   */
  public static GetAssociatedPUserId_Factory create(Provider<Preferences> preferencesProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider) {
    return new GetAssociatedPUserId_Factory(preferencesProvider, pvUserRepositoryProvider);
  }

  public static GetAssociatedPUserId newInstance(Preferences preferences,
      PVUserRepository pvUserRepository) {
    return new GetAssociatedPUserId(preferences, pvUserRepository);
  }
}

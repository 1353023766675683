/*
 * Supplies IsAnyUserInGroupOccupiedByMeUseCase objects for Dagger. The single dependency is a
 * group user repository, fetched from its provider whenever get() runs. create() and newInstance()
 * are static paths to the factory and to the use case respectively.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.repository.GVUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsAnyUserInGroupOccupiedByMeUseCase_Factory
    implements Factory<IsAnyUserInGroupOccupiedByMeUseCase> {
  private final Provider<GVUserRepository> gvUserRepositoryProvider;

  public IsAnyUserInGroupOccupiedByMeUseCase_Factory(
      Provider<GVUserRepository> gvUserRepositoryProvider) {
    this.gvUserRepositoryProvider = gvUserRepositoryProvider;
  }

  @Override
  public IsAnyUserInGroupOccupiedByMeUseCase get() {
    // Creates a new use case on every call, and reads the repository provider afresh each time.
    return new IsAnyUserInGroupOccupiedByMeUseCase(gvUserRepositoryProvider.get());
  }

  public static IsAnyUserInGroupOccupiedByMeUseCase_Factory create(
      Provider<GVUserRepository> gvUserRepositoryProvider) {
    return new IsAnyUserInGroupOccupiedByMeUseCase_Factory(gvUserRepositoryProvider);
  }

  /**
   * Proxies {@link IsAnyUserInGroupOccupiedByMeUseCase#IsAnyUserInGroupOccupiedByMeUseCase(GVUserRepository)}.
   */
  public static IsAnyUserInGroupOccupiedByMeUseCase newInstance(
      GVUserRepository gvUserRepository) {
    // Bypasses the provider and wraps the given repository directly.
    return new IsAnyUserInGroupOccupiedByMeUseCase(gvUserRepository);
  }
}

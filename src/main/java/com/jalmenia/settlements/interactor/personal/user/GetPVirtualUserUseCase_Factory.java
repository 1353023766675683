/*
 * Supplies GetPVirtualUserUseCase objects to dependency injection from one stored PVUserRepository
 * provider. That provider is resolved at each get() call to build a new use case. create is a
 * static form of the constructor, and newInstance skips the provider entirely.
 */
package com.jalmenia.settlements.interactor.personal.user;

import com.jalmenia.settlements.repository.PVUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPVirtualUserUseCase_Factory implements Factory<GetPVirtualUserUseCase> {
  private final Provider<PVUserRepository> repositoryProvider;

  public GetPVirtualUserUseCase_Factory(Provider<PVUserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPVirtualUserUseCase get() {
    // This factory keeps no cached result, so each call constructs a fresh use case.
    return new GetPVirtualUserUseCase(repositoryProvider.get());
  }

  public static GetPVirtualUserUseCase_Factory create(
      Provider<PVUserRepository> repositoryProvider) {
    return new GetPVirtualUserUseCase_Factory(repositoryProvider);
  }

  public static GetPVirtualUserUseCase newInstance(PVUserRepository repository) {
    return new GetPVirtualUserUseCase(repository);
  }
}

/*
 * Supplies GetUsersUseCase objects to dependency injection from a single PVUserRepository
 * provider, which get() resolves on every call to build a new use case. create wraps the
 * constructor, and newInstance builds directly from a repository.
 */
package com.jalmenia.settlements.interactor.personal.user;

import com.jalmenia.settlements.repository.PVUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUsersUseCase_Factory implements Factory<GetUsersUseCase> {
  private final Provider<PVUserRepository> repositoryProvider;

  public GetUsersUseCase_Factory(Provider<PVUserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUsersUseCase get() {
    // No instance is cached here, so two calls give two use cases.
    return new GetUsersUseCase(repositoryProvider.get());
  }

  public static GetUsersUseCase_Factory create(Provider<PVUserRepository> repositoryProvider) {
    return new GetUsersUseCase_Factory(repositoryProvider);
  }

  public static GetUsersUseCase newInstance(PVUserRepository repository) {
    return new GetUsersUseCase(repository);
  }
}

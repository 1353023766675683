/*
 * Supplies GetPMyselfUseCase objects to dependency injection from a single PVUserRepository
 * provider. get() resolves that provider on each call and builds a new use case. create wraps the
 * constructor, and newInstance builds directly from a repository.
 */
package com.jalmenia.settlements.interactor.personal.user;

import com.jalmenia.settlements.repository.PVUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPMyselfUseCase_Factory implements Factory<GetPMyselfUseCase> {
  private final Provider<PVUserRepository> repositoryProvider;

  public GetPMyselfUseCase_Factory(Provider<PVUserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPMyselfUseCase get() {
    // The repository is looked up anew on each call rather than cached in this factory.
    return new GetPMyselfUseCase(repositoryProvider.get());
  }

  public static GetPMyselfUseCase_Factory create(Provider<PVUserRepository> repositoryProvider) {
    return new GetPMyselfUseCase_Factory(repositoryProvider);
  }

  public static GetPMyselfUseCase newInstance(PVUserRepository repository) {
    return new GetPMyselfUseCase(repository);
  }
}

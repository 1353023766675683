/*
 * Supplies GetGTransfersUseCase objects. On each call, get() asks the stored provider for a
 * TransfersRepository and passes it through newInstance to the constructor.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.repository.TransfersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGTransfersUseCase_Factory implements Factory<GetGTransfersUseCase> {
  private final Provider<TransfersRepository> repositoryProvider;

  public GetGTransfersUseCase_Factory(Provider<TransfersRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetGTransfersUseCase get() {
    // Each call builds a new use case; whether the repository itself is shared depends on the
    // provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static GetGTransfersUseCase_Factory create(
      Provider<TransfersRepository> repositoryProvider) {
    return new GetGTransfersUseCase_Factory(repositoryProvider);
  }

  public static GetGTransfersUseCase newInstance(TransfersRepository repository) {
    return new GetGTransfersUseCase(repository);
  }
}

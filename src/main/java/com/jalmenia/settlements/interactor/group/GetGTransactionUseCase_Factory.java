/*
 * Builds GetGTransactionUseCase objects for Dagger. get() pulls a GTransactionRepository from the
 * stored provider and hands it to newInstance, which calls the use case constructor.
 */
package com.jalmenia.settlements.interactor.group;

import com.jalmenia.settlements.repository.GTransactionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetGTransactionUseCase_Factory implements Factory<GetGTransactionUseCase> {
  /**
   * Held unresolved and without a null check, so the repository is fetched only when get() runs; a
   * null provider fails there with a NullPointerException, not at construction.
   */
  private final Provider<GTransactionRepository> repositoryProvider;

  public GetGTransactionUseCase_Factory(Provider<GTransactionRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetGTransactionUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetGTransactionUseCase_Factory create(
      Provider<GTransactionRepository> repositoryProvider) {
    return new GetGTransactionUseCase_Factory(repositoryProvider);
  }

  public static GetGTransactionUseCase newInstance(GTransactionRepository repository) {
    return new GetGTransactionUseCase(repository);
  }
}

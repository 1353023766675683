/*
 * Provides GetPersonalTransactionUseCase to Dagger from a single PTransactionRepository. get()
 * resolves it through the stored provider and newInstance() forwards it to the constructor.
 */
package com.jalmenia.settlements.interactor.personal.transaction;

import com.jalmenia.settlements.repository.PTransactionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPersonalTransactionUseCase_Factory implements Factory<GetPersonalTransactionUseCase> {
  private final Provider<PTransactionRepository> personalPTransactionRepositoryProvider;

  public GetPersonalTransactionUseCase_Factory(
      Provider<PTransactionRepository> personalPTransactionRepositoryProvider) {
    this.personalPTransactionRepositoryProvider = personalPTransactionRepositoryProvider;
  }

  /**
   * Asks the provider for the repository on every call and wraps it in a new use case. The factory
   * caches no result.
   */
  @Override
  public GetPersonalTransactionUseCase get() {
    return newInstance(personalPTransactionRepositoryProvider.get());
  }

  public static GetPersonalTransactionUseCase_Factory create(
      Provider<PTransactionRepository> personalPTransactionRepositoryProvider) {
    return new GetPersonalTransactionUseCase_Factory(personalPTransactionRepositoryProvider);
  }

  /**
   * Direct construction path that takes an already resolved repository.
   */
  public static GetPersonalTransactionUseCase newInstance(
      PTransactionRepository personalPTransactionRepository) {
    return new GetPersonalTransactionUseCase(personalPTransactionRepository);
  }
}

/*
 * Wires GetPersonTransactionsUseCase into Dagger's graph. The factory keeps providers for
 * PTransactionRepository and PVUserRepository, resolves them in get(), and hands them to the use
 * case through newInstance().
 */
package com.jalmenia.settlements.interactor.personal.transaction;

import com.jalmenia.settlements.repository.PTransactionRepository;
import com.jalmenia.settlements.repository.PVUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPersonTransactionsUseCase_Factory implements Factory<GetPersonTransactionsUseCase> {
  private final Provider<PTransactionRepository> transactionRepositoryProvider;

  private final Provider<PVUserRepository> pvUserRepositoryProvider;

  /**
   * Assignment only: no provider is called, so the dependencies stay unresolved until a use case
   * is requested.
   */
  public GetPersonTransactionsUseCase_Factory(
      Provider<PTransactionRepository> transactionRepositoryProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider) {
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.pvUserRepositoryProvider = pvUserRepositoryProvider;
  }

  /**
   * Constructs a new use case on each call. Any sharing of the use case itself has to come from
   * how this factory is used in the graph.
   */
  @Override
  public GetPersonTransactionsUseCase get() {
    return newInstance(transactionRepositoryProvider.get(), pvUserRepositoryProvider.get());
  }

  public static GetPersonTransactionsUseCase_Factory create(
      Provider<PTransactionRepository> transactionRepositoryProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider) {
    return new GetPersonTransactionsUseCase_Factory(transactionRepositoryProvider, pvUserRepositoryProvider);
  }

  public static GetPersonTransactionsUseCase newInstance(
      PTransactionRepository transactionRepository, PVUserRepository pvUserRepository) {
    return new GetPersonTransactionsUseCase(transactionRepository, pvUserRepository);
  }
}

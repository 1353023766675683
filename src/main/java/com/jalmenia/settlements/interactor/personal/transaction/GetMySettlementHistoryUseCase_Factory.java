/*
 * Lets Dagger construct GetMySettlementHistoryUseCase from a PTransactionRepository and a
 * PVUserRepository. create() wraps the two providers, get() resolves both, and newInstance()
 * forwards them to the use case constructor.
 */
package com.jalmenia.settlements.interactor.personal.transaction;

import com.jalmenia.settlements.repository.PTransactionRepository;
import com.jalmenia.settlements.repository.PVUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMySettlementHistoryUseCase_Factory implements Factory<GetMySettlementHistoryUseCase> {
  private final Provider<PTransactionRepository> transactionRepositoryProvider;

  private final Provider<PVUserRepository> pvUserRepositoryProvider;

  public GetMySettlementHistoryUseCase_Factory(
      Provider<PTransactionRepository> transactionRepositoryProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider) {
    this.transactionRepositoryProvider = transactionRepositoryProvider;
    this.pvUserRepositoryProvider = pvUserRepositoryProvider;
  }

  /**
   * Resolves the providers on every call, so each request yields a new use case. The repository
   * instances it receives are whatever their bindings hand out.
   */
  @Override
  public GetMySettlementHistoryUseCase get() {
    return newInstance(transactionRepositoryProvider.get(), pvUserRepositoryProvider.get());
  }

  public static GetMySettlementHistoryUseCase_Factory create(
      Provider<PTransactionRepository> transactionRepositoryProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider) {
    return new GetMySettlementHistoryUseCase_Factory(transactionRepositoryProvider, pvUserRepositoryProvider);
  }

  /**
   * Argument order mirrors the use case constructor: the transaction repository first and the user
   * repository second.
   */
  public static GetMySettlementHistoryUseCase newInstance(
      PTransactionRepository transactionRepository, PVUserRepository pvUserRepository) {
    return new GetMySettlementHistoryUseCase(transactionRepository, pvUserRepository);
  }
}

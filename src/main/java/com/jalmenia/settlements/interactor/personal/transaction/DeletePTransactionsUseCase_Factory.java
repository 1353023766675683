/*
 * Supplies DeletePTransactionsUseCase instances to Dagger. create() captures providers for
 * PTransactionRepository, GTransactionRepository and ServiceRepository, get() resolves them, and
 * newInstance() calls the use case constructor with them.
 */
package com.jalmenia.settlements.interactor.personal.transaction;

import com.jalmenia.settlements.repository.GTransactionRepository;
import com.jalmenia.settlements.repository.PTransactionRepository;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeletePTransactionsUseCase_Factory implements Factory<DeletePTransactionsUseCase> {
  private final Provider<PTransactionRepository> pTransactionsRepositoryProvider;

  private final Provider<GTransactionRepository> gTransactionRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  /**
   * Stores the providers without resolving them, so no repository is fetched until get() runs.
   */
  public DeletePTransactionsUseCase_Factory(
      Provider<PTransactionRepository> pTransactionsRepositoryProvider,
      Provider<GTransactionRepository> gTransactionRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    this.pTransactionsRepositoryProvider = pTransactionsRepositoryProvider;
    this.gTransactionRepositoryProvider = gTransactionRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  /**
   * Resolves the three providers in the order the use case constructor expects:
   * PTransactionRepository, then GTransactionRepository, then ServiceRepository. It returns a new
   * use case on each call.
   */
  @Override
  public DeletePTransactionsUseCase get() {
    return newInstance(pTransactionsRepositoryProvider.get(), gTransactionRepositoryProvider.get(), serviceRepositoryProvider.get());
  }

  public static DeletePTransactionsUseCase_Factory create(
      Provider<PTransactionRepository> pTransactionsRepositoryProvider,
      Provider<GTransactionRepository> gTransactionRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new DeletePTransactionsUseCase_Factory(pTransactionsRepositoryProvider, gTransactionRepositoryProvider, serviceRepositoryProvider);
  }

  /**
   * Static entry point that skips providers, so callers that already hold the repositories can
   * build the use case directly.
   */
  public static DeletePTransactionsUseCase newInstance(
      PTransactionRepository pTransactionRepository, GTransactionRepository gTransactionRepository,
      ServiceRepository serviceRepository) {
    return new DeletePTransactionsUseCase(pTransactionRepository, gTransactionRepository, serviceRepository);
  }
}

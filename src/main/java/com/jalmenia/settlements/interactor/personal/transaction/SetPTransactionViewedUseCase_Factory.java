/*
 * Supplies SetPTransactionViewedUseCase to Dagger from a PTransactionRepository and a
 * ServiceRepository. create() keeps the two providers, get() resolves them, and newInstance()
 * passes them to the constructor.
 */
package com.jalmenia.settlements.interactor.personal.transaction;

import com.jalmenia.settlements.repository.PTransactionRepository;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetPTransactionViewedUseCase_Factory implements Factory<SetPTransactionViewedUseCase> {
  private final Provider<PTransactionRepository> pTransactionRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  /**
   * Only stores the providers; nothing is fetched when the factory is built.
   */
  public SetPTransactionViewedUseCase_Factory(
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    this.pTransactionRepositoryProvider = pTransactionRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
  }

  /**
   * Resolves the transaction repository before the service repository, matching the constructor's
   * parameter order. Each call builds a new use case.
   */
  @Override
  public SetPTransactionViewedUseCase get() {
    return newInstance(pTransactionRepositoryProvider.get(), serviceRepositoryProvider.get());
  }

  public static SetPTransactionViewedUseCase_Factory create(
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider) {
    return new SetPTransactionViewedUseCase_Factory(pTransactionRepositoryProvider, serviceRepositoryProvider);
  }

  /**
   * Static helper for callers that already have both repositories and need no provider lookups.
   */
  public static SetPTransactionViewedUseCase newInstance(
      PTransactionRepository pTransactionRepository, ServiceRepository serviceRepository) {
    return new SetPTransactionViewedUseCase(pTransactionRepository, serviceRepository);
  }
}

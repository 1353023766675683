/*
 * Builds DeletePTransactionUseCase objects for Dagger from a PTransactionRepository, a
 * ServiceRepository and an ErrorBundleFactory. The graph gets the factory through create(), which
 * keeps the three providers, and calls get() whenever it needs a use case. newInstance() is the
 * one place the use case constructor is invoked, so the provider path and direct callers both go
 * through it.
 */
package com.jalmenia.settlements.interactor.personal.transaction;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.PTransactionRepository;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeletePTransactionUseCase_Factory implements Factory<DeletePTransactionUseCase> {
  private final Provider<PTransactionRepository> pTransactionRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public DeletePTransactionUseCase_Factory(
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.pTransactionRepositoryProvider = pTransactionRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  /**
   * Each call asks every provider for a value and builds a new use case. Whether the repositories
   * are shared between calls depends on how their providers are bound, not on this class.
   */
  @Override
  public DeletePTransactionUseCase get() {
    return newInstance(pTransactionRepositoryProvider.get(), serviceRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  public static DeletePTransactionUseCase_Factory create(
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new DeletePTransactionUseCase_Factory(pTransactionRepositoryProvider, serviceRepositoryProvider, errorBundleFactoryProvider);
  }

  public static DeletePTransactionUseCase newInstance(
      PTransactionRepository pTransactionRepository, ServiceRepository serviceRepository,
      ErrorBundleFactory errorBundleFactory) {
    return new DeletePTransactionUseCase(pTransactionRepository, serviceRepository, errorBundleFactory);
  }
}

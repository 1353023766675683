/*
 * Supplies GetPTransactionStatusUseCase to Dagger by combining a PTransactionRepository and an
 * ErrorBundleFactory. create() keeps their providers, get() resolves them, and newInstance()
 * invokes the use case constructor.
 */
package com.jalmenia.settlements.interactor.personal.transaction;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.PTransactionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPTransactionStatusUseCase_Factory implements Factory<GetPTransactionStatusUseCase> {
  private final Provider<PTransactionRepository> pTransactionRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * Holds only the providers. Neither dependency is fetched here, so building the factory does
   * nothing beyond assigning the two fields.
   */
  public GetPTransactionStatusUseCase_Factory(
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.pTransactionRepositoryProvider = pTransactionRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  /**
   * Fetches the repository before the error bundle factory, matching the constructor's parameter
   * order, and returns a new use case on each call.
   */
  @Override
  public GetPTransactionStatusUseCase get() {
    return newInstance(pTransactionRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  public static GetPTransactionStatusUseCase_Factory create(
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new GetPTransactionStatusUseCase_Factory(pTransactionRepositoryProvider, errorBundleFactoryProvider);
  }

  public static GetPTransactionStatusUseCase newInstance(
      PTransactionRepository pTransactionRepository, ErrorBundleFactory errorBundleFactory) {
    return new GetPTransactionStatusUseCase(pTransactionRepository, errorBundleFactory);
  }
}

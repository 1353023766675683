/*
 * Builds GetPTransactionsWithSenderAndReceiverUseCase for Dagger from a PTransactionRepository, a
 * PVUserRepository and an ErrorBundleFactory. create() stores a provider for each, get() resolves
 * all three on every call, and newInstance() passes them by position to the use case constructor.
 * Adding or reordering a constructor parameter therefore means changing the fields, both
 * constructors and both static methods together.
 */
package com.jalmenia.settlements.interactor.personal.transaction;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.PTransactionRepository;
import com.jalmenia.settlements.repository.PVUserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPTransactionsWithSenderAndReceiverUseCase_Factory implements Factory<GetPTransactionsWithSenderAndReceiverUseCase> {
  private final Provider<PTransactionRepository> pTransactionRepositoryProvider;

  private final Provider<PVUserRepository> pvUserRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public GetPTransactionsWithSenderAndReceiverUseCase_Factory(
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.pTransactionRepositoryProvider = pTransactionRepositoryProvider;
    this.pvUserRepositoryProvider = pvUserRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  /**
   * Makes three provider lookups per call. If a binding is unscoped, each use case receives its
   * own instance of that dependency.
   */
  @Override
  public GetPTransactionsWithSenderAndReceiverUseCase get() {
    return newInstance(pTransactionRepositoryProvider.get(), pvUserRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  public static GetPTransactionsWithSenderAndReceiverUseCase_Factory create(
      Provider<PTransactionRepository> pTransactionRepositoryProvider,
      Provider<PVUserRepository> pvUserRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new GetPTransactionsWithSenderAndReceiverUseCase_Factory(pTransactionRepositoryProvider, pvUserRepositoryProvider, errorBundleFactoryProvider);
  }

  /**
   * Usable without providers when the caller already holds all three dependencies.
   */
  public static GetPTransactionsWithSenderAndReceiverUseCase newInstance(
      PTransactionRepository pTransactionRepository, PVUserRepository pvUserRepository,
      ErrorBundleFactory errorBundleFactory) {
    return new GetPTransactionsWithSenderAndReceiverUseCase(pTransactionRepository, pvUserRepository, errorBundleFactory);
  }
}

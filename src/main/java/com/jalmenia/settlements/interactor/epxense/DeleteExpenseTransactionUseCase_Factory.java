/*
 * Builds DeleteExpenseTransactionUseCase instances from providers of the expense-transaction
 * repository, the service repository and an ErrorBundleFactory. The providers are stored at
 * construction and resolved only inside get(), which creates a new use case per call. create and
 * newInstance are static alternatives for provider-based and direct construction.
 */
package com.jalmenia.settlements.interactor.epxense;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.ExpenseTransactionRepository;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteExpenseTransactionUseCase_Factory implements Factory<DeleteExpenseTransactionUseCase> {
  private final Provider<ExpenseTransactionRepository> expenseTransactionRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public DeleteExpenseTransactionUseCase_Factory(
      Provider<ExpenseTransactionRepository> expenseTransactionRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.expenseTransactionRepositoryProvider = expenseTransactionRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public DeleteExpenseTransactionUseCase get() {
    // Resolves the dependencies in constructor-parameter order each time. If a provider throws,
    // construction stops before the use case exists.
    return new DeleteExpenseTransactionUseCase(expenseTransactionRepositoryProvider.get(), serviceRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  public static DeleteExpenseTransactionUseCase_Factory create(
      Provider<ExpenseTransactionRepository> expenseTransactionRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new DeleteExpenseTransactionUseCase_Factory(expenseTransactionRepositoryProvider, serviceRepositoryProvider, errorBundleFactoryProvider);
  }

  /**
   * Takes ready instances, so callers outside the injection graph can build the use case without
   * wrapping values in providers.
   */
  public static DeleteExpenseTransactionUseCase newInstance(
      ExpenseTransactionRepository expenseTransactionRepository,
      ServiceRepository serviceRepository, ErrorBundleFactory errorBundleFactory) {
    return new DeleteExpenseTransactionUseCase(expenseTransactionRepository, serviceRepository, errorBundleFactory);
  }
}

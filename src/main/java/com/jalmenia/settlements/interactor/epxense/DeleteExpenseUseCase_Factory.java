/*
 * Builds DeleteExpenseUseCase instances from providers of the expense repository, the service
 * repository and an ErrorBundleFactory, resolving them only when get() is called. create wraps the
 * three providers in a new factory, while newInstance constructs the use case straight from
 * resolved objects.
 */
package com.jalmenia.settlements.interactor.epxense;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.ExpenseRepository;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteExpenseUseCase_Factory implements Factory<DeleteExpenseUseCase> {
  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  public DeleteExpenseUseCase_Factory(Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public DeleteExpenseUseCase get() {
    // Every call pulls values from all three providers and builds a separate use case. Whether the
    // repositories themselves are reused depends on the providers' scoping.
    return new DeleteExpenseUseCase(expenseRepositoryProvider.get(), serviceRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  public static DeleteExpenseUseCase_Factory create(
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new DeleteExpenseUseCase_Factory(expenseRepositoryProvider, serviceRepositoryProvider, errorBundleFactoryProvider);
  }

  /**
   * Parameter order matches get(), so both construction paths pass the same arguments in the same
   * positions.
   */
  public static DeleteExpenseUseCase newInstance(ExpenseRepository expenseRepository,
      ServiceRepository serviceRepository, ErrorBundleFactory errorBundleFactory) {
    return new DeleteExpenseUseCase(expenseRepository, serviceRepository, errorBundleFactory);
  }
}

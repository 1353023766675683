/*
 * Builds UpdateExpenseUseCase objects from six providers: expenses, expense transactions, the
 * service and global repositories, Preferences and an ErrorBundleFactory. The providers are held
 * until get(), which resolves them in order and constructs a new use case from the results. create
 * offers the same setup as a static call, and newInstance takes the six dependencies already
 * resolved.
 */
package com.jalmenia.settlements.interactor.epxense;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.repository.ExpenseRepository;
import com.jalmenia.settlements.repository.ExpenseTransactionRepository;
import com.jalmenia.settlements.repository.GlobalRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateExpenseUseCase_Factory implements Factory<UpdateExpenseUseCase> {
  /**
   * The expense repository is the first argument here; the expense transaction repository follows
   * it.
   */
  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  private final Provider<ExpenseTransactionRepository> expenseTransactionRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<GlobalRepository> globalRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * Only records the providers. A null provider goes unnoticed until get() dereferences it.
   */
  public UpdateExpenseUseCase_Factory(
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<ExpenseTransactionRepository> expenseTransactionRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.expenseTransactionRepositoryProvider = expenseTransactionRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.globalRepositoryProvider = globalRepositoryProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public UpdateExpenseUseCase get() {
    // Calls the six providers once each, in declaration order, and returns a separate use case on
    // every invocation.
    return new UpdateExpenseUseCase(expenseRepositoryProvider.get(), expenseTransactionRepositoryProvider.get(), serviceRepositoryProvider.get(), preferencesProvider.get(), globalRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  /**
   * Static wrapper that forwards the six providers to the constructor unchanged.
   */
  public static UpdateExpenseUseCase_Factory create(
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<ExpenseTransactionRepository> expenseTransactionRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new UpdateExpenseUseCase_Factory(expenseRepositoryProvider, expenseTransactionRepositoryProvider, serviceRepositoryProvider, preferencesProvider, globalRepositoryProvider, errorBundleFactoryProvider);
  }

  /**
   * Constructs the use case from ready dependencies in the same order get() uses, without touching
   * any provider.
   */
  public static UpdateExpenseUseCase newInstance(ExpenseRepository expenseRepository,
      ExpenseTransactionRepository expenseTransactionRepository,
      ServiceRepository serviceRepository, Preferences preferences, GlobalRepository globalRepository,
      ErrorBundleFactory errorBundleFactory) {
    return new UpdateExpenseUseCase(expenseRepository, expenseTransactionRepository, serviceRepository, preferences, globalRepository, errorBundleFactory);
  }
}

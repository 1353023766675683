/*
 * Builds CreateExpenseUseCase instances from six collaborators: the expense and
 * expense-transaction repositories, the service repository, Preferences, the global repository and
 * an ErrorBundleFactory. The constructor only stores the providers, and nothing is resolved until
 * get() runs. get() pulls one value from each provider and hands them to the use case constructor.
 * create is a static shortcut to the constructor, and newInstance builds the use case directly
 * from already resolved values without any providers.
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

public final class CreateExpenseUseCase_Factory implements Factory<CreateExpenseUseCase> {
  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  private final Provider<ExpenseTransactionRepository> expenseTransactionRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<GlobalRepository> globalRepositoryProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * Stores the providers without calling them, so building the factory never creates any
   * repository or preference object.
   */
  public CreateExpenseUseCase_Factory(Provider<ExpenseRepository> expenseRepositoryProvider,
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
  public CreateExpenseUseCase get() {
    // Calls Provider.get() once per dependency on every invocation, in the same order as the
    // constructor parameters. Each call yields a separate use case, while whether the dependencies
    // are shared depends on each provider's scope.
    return new CreateExpenseUseCase(expenseRepositoryProvider.get(), expenseTransactionRepositoryProvider.get(), serviceRepositoryProvider.get(), preferencesProvider.get(), globalRepositoryProvider.get(), errorBundleFactoryProvider.get());
  }

  public static CreateExpenseUseCase_Factory create(
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<ExpenseTransactionRepository> expenseTransactionRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new CreateExpenseUseCase_Factory(expenseRepositoryProvider, expenseTransactionRepositoryProvider, serviceRepositoryProvider, preferencesProvider, globalRepositoryProvider, errorBundleFactoryProvider);
  }

  /**
   * Argument order here mirrors get(). A new use case dependency must be added in the same
   * position to the fields, the constructor, create, get() and this method.
   */
  public static CreateExpenseUseCase newInstance(ExpenseRepository expenseRepository,
      ExpenseTransactionRepository expenseTransactionRepository,
      ServiceRepository serviceRepository, Preferences preferences,
      GlobalRepository globalRepository, ErrorBundleFactory errorBundleFactory) {
    return new CreateExpenseUseCase(expenseRepository, expenseTransactionRepository, serviceRepository, preferences, globalRepository, errorBundleFactory);
  }
}

/*
 * Assembles SaveExpenseTransactionUseCase objects from seven providers. These cover expense
 * transactions, expenses, the service and global repositories, Preferences, an ImageCopier and an
 * ErrorBundleFactory. Providers are stored at construction and called only inside get(), which
 * passes their values in field order into a new use case. create mirrors the constructor, and
 * newInstance takes the seven dependencies directly, skipping Dagger lookups.
 */
package com.jalmenia.settlements.interactor.epxense;

import com.jalmenia.settlements.error.ErrorBundleFactory;
import com.jalmenia.settlements.image.ImageCopier;
import com.jalmenia.settlements.repository.ExpenseRepository;
import com.jalmenia.settlements.repository.ExpenseTransactionRepository;
import com.jalmenia.settlements.repository.GlobalRepository;
import com.jalmenia.settlements.repository.Preferences;
import com.jalmenia.settlements.repository.ServiceRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveExpenseTransactionUseCase_Factory implements Factory<SaveExpenseTransactionUseCase> {
  /**
   * Comes first here, while several sibling factories list the expense repository first. The order
   * of each factory's fields follows its own use case's constructor.
   */
  private final Provider<ExpenseTransactionRepository> expenseTransactionRepositoryProvider;

  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<GlobalRepository> globalRepositoryProvider;

  /**
   * Supplies the ImageCopier. Like every other field, it is only resolved when get() is called.
   */
  private final Provider<ImageCopier> imageCopierProvider;

  /**
   * Last constructor argument; the ErrorBundleFactory value is fetched after all the repositories.
   */
  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * Stores the seven providers exactly as given, without validation or eager resolution.
   */
  public SaveExpenseTransactionUseCase_Factory(
      Provider<ExpenseTransactionRepository> expenseTransactionRepositoryProvider,
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<ImageCopier> imageCopierProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    this.expenseTransactionRepositoryProvider = expenseTransactionRepositoryProvider;
    this.expenseRepositoryProvider = expenseRepositoryProvider;
    this.serviceRepositoryProvider = serviceRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.globalRepositoryProvider = globalRepositoryProvider;
    this.imageCopierProvider = imageCopierProvider;
    this.errorBundleFactoryProvider = errorBundleFactoryProvider;
  }

  @Override
  public SaveExpenseTransactionUseCase get() {
    // All seven providers are called once per invocation, in declaration order. A new use case is
    // returned each time, so callers that need one shared instance must hold on to it themselves.
    return new SaveExpenseTransactionUseCase(expenseTransactionRepositoryProvider.get(), expenseRepositoryProvider.get(), serviceRepositoryProvider.get(), preferencesProvider.get(), globalRepositoryProvider.get(), imageCopierProvider.get(), errorBundleFactoryProvider.get());
  }

  /**
   * Static counterpart of the constructor that takes the same seven providers in the same order.
   */
  public static SaveExpenseTransactionUseCase_Factory create(
      Provider<ExpenseTransactionRepository> expenseTransactionRepositoryProvider,
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<ImageCopier> imageCopierProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new SaveExpenseTransactionUseCase_Factory(expenseTransactionRepositoryProvider, expenseRepositoryProvider, serviceRepositoryProvider, preferencesProvider, globalRepositoryProvider, imageCopierProvider, errorBundleFactoryProvider);
  }

  /**
   * Creates the use case from concrete dependencies, in the same parameter order that get() uses.
   */
  public static SaveExpenseTransactionUseCase newInstance(
      ExpenseTransactionRepository expenseTransactionRepository,
      ExpenseRepository expenseRepository, ServiceRepository serviceRepository,
      Preferences preferences, GlobalRepository globalRepository, ImageCopier imageCopier,
      ErrorBundleFactory errorBundleFactory) {
    return new SaveExpenseTransactionUseCase(expenseTransactionRepository, expenseRepository, serviceRepository, preferences, globalRepository, imageCopier, errorBundleFactory);
  }
}

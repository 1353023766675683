/*
 * Produces UpdateExpenseTransactionUseCase objects from the same seven kinds of dependency, in the
 * same order, as the save factory for expense transactions. Nothing is looked up at construction.
 * get() resolves every provider and feeds the values by position into a fresh use case. create
 * wraps the constructor, and newInstance bypasses providers for callers holding ready instances.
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

public final class UpdateExpenseTransactionUseCase_Factory implements Factory<UpdateExpenseTransactionUseCase> {
  /**
   * First argument to the use case. The following fields are listed in the constructor's
   * positional order, which get() must keep.
   */
  private final Provider<ExpenseTransactionRepository> expenseTransactionRepositoryProvider;

  private final Provider<ExpenseRepository> expenseRepositoryProvider;

  private final Provider<ServiceRepository> serviceRepositoryProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<GlobalRepository> globalRepositoryProvider;

  /**
   * The ImageCopier provider is sixth, between the global repository and the error bundle factory.
   */
  private final Provider<ImageCopier> imageCopierProvider;

  private final Provider<ErrorBundleFactory> errorBundleFactoryProvider;

  /**
   * Assigns the providers without calling them, so creating the factory has no side effects on the
   * repositories.
   */
  public UpdateExpenseTransactionUseCase_Factory(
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
  public UpdateExpenseTransactionUseCase get() {
    // Each call resolves all seven providers, left to right, and returns a new use case. Repeated
    // calls never return the same use case object.
    return new UpdateExpenseTransactionUseCase(expenseTransactionRepositoryProvider.get(), expenseRepositoryProvider.get(), serviceRepositoryProvider.get(), preferencesProvider.get(), globalRepositoryProvider.get(), imageCopierProvider.get(), errorBundleFactoryProvider.get());
  }

  /**
   * Behaves the same as the public constructor with the same argument list.
   */
  public static UpdateExpenseTransactionUseCase_Factory create(
      Provider<ExpenseTransactionRepository> expenseTransactionRepositoryProvider,
      Provider<ExpenseRepository> expenseRepositoryProvider,
      Provider<ServiceRepository> serviceRepositoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<GlobalRepository> globalRepositoryProvider,
      Provider<ImageCopier> imageCopierProvider,
      Provider<ErrorBundleFactory> errorBundleFactoryProvider) {
    return new UpdateExpenseTransactionUseCase_Factory(expenseTransactionRepositoryProvider, expenseRepositoryProvider, serviceRepositoryProvider, preferencesProvider, globalRepositoryProvider, imageCopierProvider, errorBundleFactoryProvider);
  }

  /**
   * Direct construction from existing objects, in the same argument order as get() and with no
   * provider involved.
   */
  public static UpdateExpenseTransactionUseCase newInstance(
      ExpenseTransactionRepository expenseTransactionRepository,
      ExpenseRepository expenseRepository, ServiceRepository serviceRepository,
      Preferences preferences, GlobalRepository globalRepository, ImageCopier imageCopier,
      ErrorBundleFactory errorBundleFactory) {
    return new UpdateExpenseTransactionUseCase(expenseTransactionRepository, expenseRepository, serviceRepository, preferences, globalRepository, imageCopier, errorBundleFactory);
  }
}

/*
 * Supplies ExpenseHistoryVMFactory_AssistedFactory instances to Dagger through its Factory
 * interface. Six use-case providers arrive through the constructor or the static create method and
 * are kept as they are. Each get call hands those same provider objects, in a fixed order, to a
 * new assisted factory, so no use case is resolved in this class. newInstance offers the same
 * construction without first building this Factory, and no field changes after construction.
 */
package com.jalmenia.settlements.ui.expense.history;

import com.jalmenia.settlements.interactor.epxense.DeleteExpenseTransactionUseCase;
import com.jalmenia.settlements.interactor.epxense.GetAllExpensesHistoryUseCase;
import com.jalmenia.settlements.interactor.epxense.GetExpenseHistoryUseCase;
import com.jalmenia.settlements.interactor.group.DeleteGTransactionsUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.DeletePTransactionsUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.GetNeedToShowVideoBeforeShowPTransactionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExpenseHistoryVMFactory_AssistedFactory_Factory implements Factory<ExpenseHistoryVMFactory_AssistedFactory> {
  /**
   * Kept as providers, not instances; this class never calls get on any of them, so building it
   * resolves no use case.
   */
  private final Provider<GetAllExpensesHistoryUseCase> getAllExpensesHistoryUseCaseProvider;

  private final Provider<GetExpenseHistoryUseCase> getExpenseHistoryUseCaseProvider;

  private final Provider<DeletePTransactionsUseCase> deletePTransactionsUseCaseProvider;

  private final Provider<DeleteGTransactionsUseCase> deleteGTransactionsUseCaseProvider;

  private final Provider<DeleteExpenseTransactionUseCase> deleteExpenseTransactionUseCaseProvider;

  private final Provider<GetNeedToShowVideoBeforeShowPTransactionUseCase> getNeedToShowVideoBeforeShowPTransactionUseCaseProvider;

  /**
   * All six providers are positional and none is checked for null, so a null provider is stored
   * as-is and later passed on unchanged by get.
   */
  public ExpenseHistoryVMFactory_AssistedFactory_Factory(
      Provider<GetAllExpensesHistoryUseCase> getAllExpensesHistoryUseCaseProvider,
      Provider<GetExpenseHistoryUseCase> getExpenseHistoryUseCaseProvider,
      Provider<DeletePTransactionsUseCase> deletePTransactionsUseCaseProvider,
      Provider<DeleteGTransactionsUseCase> deleteGTransactionsUseCaseProvider,
      Provider<DeleteExpenseTransactionUseCase> deleteExpenseTransactionUseCaseProvider,
      Provider<GetNeedToShowVideoBeforeShowPTransactionUseCase> getNeedToShowVideoBeforeShowPTransactionUseCaseProvider) {
    this.getAllExpensesHistoryUseCaseProvider = getAllExpensesHistoryUseCaseProvider;
    this.getExpenseHistoryUseCaseProvider = getExpenseHistoryUseCaseProvider;
    this.deletePTransactionsUseCaseProvider = deletePTransactionsUseCaseProvider;
    this.deleteGTransactionsUseCaseProvider = deleteGTransactionsUseCaseProvider;
    this.deleteExpenseTransactionUseCaseProvider = deleteExpenseTransactionUseCaseProvider;
    this.getNeedToShowVideoBeforeShowPTransactionUseCaseProvider = getNeedToShowVideoBeforeShowPTransactionUseCaseProvider;
  }

  @Override
  public ExpenseHistoryVMFactory_AssistedFactory get() {
    // Builds a new assisted factory on every call instead of caching one, so two get calls return
    // distinct objects that share the same six providers.
    return new ExpenseHistoryVMFactory_AssistedFactory(getAllExpensesHistoryUseCaseProvider, getExpenseHistoryUseCaseProvider, deletePTransactionsUseCaseProvider, deleteGTransactionsUseCaseProvider, deleteExpenseTransactionUseCaseProvider, getNeedToShowVideoBeforeShowPTransactionUseCaseProvider);
  }

  /**
   * Static entry point that wraps the providers in this Factory; the argument order matches the
   * constructor and is carried through unchanged to get.
   */
  public static ExpenseHistoryVMFactory_AssistedFactory_Factory create(
      Provider<GetAllExpensesHistoryUseCase> getAllExpensesHistoryUseCaseProvider,
      Provider<GetExpenseHistoryUseCase> getExpenseHistoryUseCaseProvider,
      Provider<DeletePTransactionsUseCase> deletePTransactionsUseCaseProvider,
      Provider<DeleteGTransactionsUseCase> deleteGTransactionsUseCaseProvider,
      Provider<DeleteExpenseTransactionUseCase> deleteExpenseTransactionUseCaseProvider,
      Provider<GetNeedToShowVideoBeforeShowPTransactionUseCase> getNeedToShowVideoBeforeShowPTransactionUseCaseProvider) {
    return new ExpenseHistoryVMFactory_AssistedFactory_Factory(getAllExpensesHistoryUseCaseProvider, getExpenseHistoryUseCaseProvider, deletePTransactionsUseCaseProvider, deleteGTransactionsUseCaseProvider, deleteExpenseTransactionUseCaseProvider, getNeedToShowVideoBeforeShowPTransactionUseCaseProvider);
  }

  /**
   * Skips the Factory wrapper and builds the assisted factory straight from the given providers,
   * with the same argument order and the same result as get on a Factory made from them.
   */
  public static ExpenseHistoryVMFactory_AssistedFactory newInstance(
      Provider<GetAllExpensesHistoryUseCase> getAllExpensesHistoryUseCaseProvider,
      Provider<GetExpenseHistoryUseCase> getExpenseHistoryUseCaseProvider,
      Provider<DeletePTransactionsUseCase> deletePTransactionsUseCaseProvider,
      Provider<DeleteGTransactionsUseCase> deleteGTransactionsUseCaseProvider,
      Provider<DeleteExpenseTransactionUseCase> deleteExpenseTransactionUseCaseProvider,
      Provider<GetNeedToShowVideoBeforeShowPTransactionUseCase> getNeedToShowVideoBeforeShowPTransactionUseCaseProvider) {
    return new ExpenseHistoryVMFactory_AssistedFactory(getAllExpensesHistoryUseCaseProvider, getExpenseHistoryUseCaseProvider, deletePTransactionsUseCaseProvider, deleteGTransactionsUseCaseProvider, deleteExpenseTransactionUseCaseProvider, getNeedToShowVideoBeforeShowPTransactionUseCaseProvider);
  }
}

/*
 * Supplies ExpenseInfoVMFactory_AssistedFactory instances to Dagger through its Factory interface.
 * The constructor stores eight use-case providers, and every get() call builds a new assisted
 * factory from them. The providers are passed on as Provider objects, not as resolved values, so
 * no use case is obtained in this class. That happens only when the receiving object calls the
 * providers. The static create and newInstance methods expose the same two steps separately:
 * wrapping the providers in this factory, and building the assisted factory from them.
 */
package com.jalmenia.settlements.ui.expense.info;

import com.jalmenia.settlements.interactor.epxense.DeleteExpenseTransactionUseCase;
import com.jalmenia.settlements.interactor.epxense.GetExpenseHistoryUseCase;
import com.jalmenia.settlements.interactor.epxense.GetExpenseUseCase;
import com.jalmenia.settlements.interactor.epxense.GetExpenseWithTransactionUseCase;
import com.jalmenia.settlements.interactor.epxense.GetExpensesBalanceUseCase;
import com.jalmenia.settlements.interactor.group.DeleteGTransactionsUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.DeletePTransactionsUseCase;
import com.jalmenia.settlements.interactor.personal.transaction.GetNeedToShowVideoBeforeShowPTransactionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Its only state is the eight providers, which are final and set once, so one instance can serve
 * any number of get() calls.
 */
public final class ExpenseInfoVMFactory_AssistedFactory_Factory implements Factory<ExpenseInfoVMFactory_AssistedFactory> {
  private final Provider<GetExpenseUseCase> getExpenseUseCaseProvider;

  private final Provider<GetExpenseHistoryUseCase> getExpenseHistoryUseCaseProvider;

  private final Provider<GetExpenseWithTransactionUseCase> getExpenseWithTransactionUseCaseProvider;

  private final Provider<GetExpensesBalanceUseCase> getExpensesBalanceUseCaseProvider;

  private final Provider<DeletePTransactionsUseCase> deletePTransactionsUseCaseProvider;

  private final Provider<DeleteGTransactionsUseCase> deleteGTransactionsUseCaseProvider;

  private final Provider<DeleteExpenseTransactionUseCase> deleteExpenseTransactionUseCaseProvider;

  private final Provider<GetNeedToShowVideoBeforeShowPTransactionUseCase> getNeedToShowVideoBeforeShowPTransactionUseCaseProvider;

  /**
   * No argument is checked for null here; each provider is stored as given and passed on unchanged
   * by get().
   */
  public ExpenseInfoVMFactory_AssistedFactory_Factory(
      Provider<GetExpenseUseCase> getExpenseUseCaseProvider,
      Provider<GetExpenseHistoryUseCase> getExpenseHistoryUseCaseProvider,
      Provider<GetExpenseWithTransactionUseCase> getExpenseWithTransactionUseCaseProvider,
      Provider<GetExpensesBalanceUseCase> getExpensesBalanceUseCaseProvider,
      Provider<DeletePTransactionsUseCase> deletePTransactionsUseCaseProvider,
      Provider<DeleteGTransactionsUseCase> deleteGTransactionsUseCaseProvider,
      Provider<DeleteExpenseTransactionUseCase> deleteExpenseTransactionUseCaseProvider,
      Provider<GetNeedToShowVideoBeforeShowPTransactionUseCase> getNeedToShowVideoBeforeShowPTransactionUseCaseProvider) {
    this.getExpenseUseCaseProvider = getExpenseUseCaseProvider;
    this.getExpenseHistoryUseCaseProvider = getExpenseHistoryUseCaseProvider;
    this.getExpenseWithTransactionUseCaseProvider = getExpenseWithTransactionUseCaseProvider;
    this.getExpensesBalanceUseCaseProvider = getExpensesBalanceUseCaseProvider;
    this.deletePTransactionsUseCaseProvider = deletePTransactionsUseCaseProvider;
    this.deleteGTransactionsUseCaseProvider = deleteGTransactionsUseCaseProvider;
    this.deleteExpenseTransactionUseCaseProvider = deleteExpenseTransactionUseCaseProvider;
    this.getNeedToShowVideoBeforeShowPTransactionUseCaseProvider = getNeedToShowVideoBeforeShowPTransactionUseCaseProvider;
  }

  @Override
  public ExpenseInfoVMFactory_AssistedFactory get() {
    // Hands over the Provider objects themselves rather than provider.get() results, so nothing is
    // resolved here and each call returns a new assisted factory sharing the same eight providers.
    // ExpenseInfoViewModel_Factory.get() differs: it resolves every value up front.
    return newInstance(getExpenseUseCaseProvider, getExpenseHistoryUseCaseProvider, getExpenseWithTransactionUseCaseProvider, getExpensesBalanceUseCaseProvider, deletePTransactionsUseCaseProvider, deleteGTransactionsUseCaseProvider, deleteExpenseTransactionUseCaseProvider, getNeedToShowVideoBeforeShowPTransactionUseCaseProvider);
  }

  /**
   * Static entry point equal to calling the constructor. The argument order here, in the
   * constructor and in newInstance is the same and must stay aligned when a dependency is added.
   */
  public static ExpenseInfoVMFactory_AssistedFactory_Factory create(
      Provider<GetExpenseUseCase> getExpenseUseCaseProvider,
      Provider<GetExpenseHistoryUseCase> getExpenseHistoryUseCaseProvider,
      Provider<GetExpenseWithTransactionUseCase> getExpenseWithTransactionUseCaseProvider,
      Provider<GetExpensesBalanceUseCase> getExpensesBalanceUseCaseProvider,
      Provider<DeletePTransactionsUseCase> deletePTransactionsUseCaseProvider,
      Provider<DeleteGTransactionsUseCase> deleteGTransactionsUseCaseProvider,
      Provider<DeleteExpenseTransactionUseCase> deleteExpenseTransactionUseCaseProvider,
      Provider<GetNeedToShowVideoBeforeShowPTransactionUseCase> getNeedToShowVideoBeforeShowPTransactionUseCaseProvider) {
    return new ExpenseInfoVMFactory_AssistedFactory_Factory(getExpenseUseCaseProvider, getExpenseHistoryUseCaseProvider, getExpenseWithTransactionUseCaseProvider, getExpensesBalanceUseCaseProvider, deletePTransactionsUseCaseProvider, deleteGTransactionsUseCaseProvider, deleteExpenseTransactionUseCaseProvider, getNeedToShowVideoBeforeShowPTransactionUseCaseProvider);
  }

  /**
   * Builds the assisted factory straight from the providers without a Factory wrapper; get()
   * delegates here, so both paths construct it the same way.
   */
  public static ExpenseInfoVMFactory_AssistedFactory newInstance(
      Provider<GetExpenseUseCase> getExpenseUseCaseProvider,
      Provider<GetExpenseHistoryUseCase> getExpenseHistoryUseCaseProvider,
      Provider<GetExpenseWithTransactionUseCase> getExpenseWithTransactionUseCaseProvider,
      Provider<GetExpensesBalanceUseCase> getExpensesBalanceUseCaseProvider,
      Provider<DeletePTransactionsUseCase> deletePTransactionsUseCaseProvider,
      Provider<DeleteGTransactionsUseCase> deleteGTransactionsUseCaseProvider,
      Provider<DeleteExpenseTransactionUseCase> deleteExpenseTransactionUseCaseProvider,
      Provider<GetNeedToShowVideoBeforeShowPTransactionUseCase> getNeedToShowVideoBeforeShowPTransactionUseCaseProvider) {
    return new ExpenseInfoVMFactory_AssistedFactory(getExpenseUseCaseProvider, getExpenseHistoryUseCaseProvider, getExpenseWithTransactionUseCaseProvider, getExpensesBalanceUseCaseProvider, deletePTransactionsUseCaseProvider, deleteGTransactionsUseCaseProvider, deleteExpenseTransactionUseCaseProvider, getNeedToShowVideoBeforeShowPTransactionUseCaseProvider);
  }
}

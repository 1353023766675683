/*
 * Supplies ExpenseInfoViewModel instances to Dagger through its Factory interface, fed by nine
 * providers: one for the expense id and eight for use cases. Each get() call asks every provider
 * for a value and passes the results to newInstance, which calls the ExpenseInfoViewModel
 * constructor. Unlike the assisted-factory class beside it, this class resolves all dependencies
 * at the moment the view model is built. Every get() therefore yields a new view model holding
 * whatever the providers return at that time. The static create method builds this factory from
 * the same providers.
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

public final class ExpenseInfoViewModel_Factory implements Factory<ExpenseInfoViewModel> {
  /**
   * Supplies the boxed id of the expense. get() unboxes it to the long that newInstance takes, so
   * if this provider returns null, get() throws a NullPointerException and no view model is built.
   */
  private final Provider<Long> expenseIdProvider;

  private final Provider<GetExpenseUseCase> getExpenseUseCaseProvider;

  private final Provider<GetExpenseHistoryUseCase> getExpenseHistoryUseCaseProvider;

  private final Provider<GetExpenseWithTransactionUseCase> getExpenseWithTransactionUseCaseProvider;

  /**
   * Holds the GetExpensesBalanceUseCase provider; its value goes fifth into the view model
   * constructor.
   */
  private final Provider<GetExpensesBalanceUseCase> getExpenseBalanceUseCaseProvider;

  private final Provider<DeletePTransactionsUseCase> deletePTransactionsUseCaseProvider;

  private final Provider<DeleteGTransactionsUseCase> deleteGTransactionsUseCaseProvider;

  private final Provider<DeleteExpenseTransactionUseCase> deleteExpenseTransactionUseCaseProvider;

  private final Provider<GetNeedToShowVideoBeforeShowPTransactionUseCase> getNeedToShowVideoBeforeShowPTransactionUseCaseProvider;

  public ExpenseInfoViewModel_Factory(Provider<Long> expenseIdProvider,
      Provider<GetExpenseUseCase> getExpenseUseCaseProvider,
      Provider<GetExpenseHistoryUseCase> getExpenseHistoryUseCaseProvider,
      Provider<GetExpenseWithTransactionUseCase> getExpenseWithTransactionUseCaseProvider,
      Provider<GetExpensesBalanceUseCase> getExpenseBalanceUseCaseProvider,
      Provider<DeletePTransactionsUseCase> deletePTransactionsUseCaseProvider,
      Provider<DeleteGTransactionsUseCase> deleteGTransactionsUseCaseProvider,
      Provider<DeleteExpenseTransactionUseCase> deleteExpenseTransactionUseCaseProvider,
      Provider<GetNeedToShowVideoBeforeShowPTransactionUseCase> getNeedToShowVideoBeforeShowPTransactionUseCaseProvider) {
    this.expenseIdProvider = expenseIdProvider;
    this.getExpenseUseCaseProvider = getExpenseUseCaseProvider;
    this.getExpenseHistoryUseCaseProvider = getExpenseHistoryUseCaseProvider;
    this.getExpenseWithTransactionUseCaseProvider = getExpenseWithTransactionUseCaseProvider;
    this.getExpenseBalanceUseCaseProvider = getExpenseBalanceUseCaseProvider;
    this.deletePTransactionsUseCaseProvider = deletePTransactionsUseCaseProvider;
    this.deleteGTransactionsUseCaseProvider = deleteGTransactionsUseCaseProvider;
    this.deleteExpenseTransactionUseCaseProvider = deleteExpenseTransactionUseCaseProvider;
    this.getNeedToShowVideoBeforeShowPTransactionUseCaseProvider = getNeedToShowVideoBeforeShowPTransactionUseCaseProvider;
  }

  @Override
  public ExpenseInfoViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in field order, expense
    // id first. A provider that throws stops the remaining ones from being queried, and nine
    // lookups happen for every view model built.
    return newInstance(expenseIdProvider.get(), getExpenseUseCaseProvider.get(), getExpenseHistoryUseCaseProvider.get(), getExpenseWithTransactionUseCaseProvider.get(), getExpenseBalanceUseCaseProvider.get(), deletePTransactionsUseCaseProvider.get(), deleteGTransactionsUseCaseProvider.get(), deleteExpenseTransactionUseCaseProvider.get(), getNeedToShowVideoBeforeShowPTransactionUseCaseProvider.get());
  }

  /**
   * Wraps the providers in a new factory without resolving any of them; values are requested only
   * when get() runs.
   */
  public static ExpenseInfoViewModel_Factory create(Provider<Long> expenseIdProvider,
      Provider<GetExpenseUseCase> getExpenseUseCaseProvider,
      Provider<GetExpenseHistoryUseCase> getExpenseHistoryUseCaseProvider,
      Provider<GetExpenseWithTransactionUseCase> getExpenseWithTransactionUseCaseProvider,
      Provider<GetExpensesBalanceUseCase> getExpenseBalanceUseCaseProvider,
      Provider<DeletePTransactionsUseCase> deletePTransactionsUseCaseProvider,
      Provider<DeleteGTransactionsUseCase> deleteGTransactionsUseCaseProvider,
      Provider<DeleteExpenseTransactionUseCase> deleteExpenseTransactionUseCaseProvider,
      Provider<GetNeedToShowVideoBeforeShowPTransactionUseCase> getNeedToShowVideoBeforeShowPTransactionUseCaseProvider) {
    return new ExpenseInfoViewModel_Factory(expenseIdProvider, getExpenseUseCaseProvider, getExpenseHistoryUseCaseProvider, getExpenseWithTransactionUseCaseProvider, getExpenseBalanceUseCaseProvider, deletePTransactionsUseCaseProvider, deleteGTransactionsUseCaseProvider, deleteExpenseTransactionUseCaseProvider, getNeedToShowVideoBeforeShowPTransactionUseCaseProvider);
  }

  /**
   * Takes a primitive long, so a caller holding a Long must unbox it first. All nine arguments go
   * to the ExpenseInfoViewModel constructor unchanged and in this order.
   */
  public static ExpenseInfoViewModel newInstance(long expenseId, GetExpenseUseCase getExpenseUseCase,
      GetExpenseHistoryUseCase getExpenseHistoryUseCase,
      GetExpenseWithTransactionUseCase getExpenseWithTransactionUseCase,
      GetExpensesBalanceUseCase getExpenseBalanceUseCase,
      DeletePTransactionsUseCase deletePTransactionsUseCase,
      DeleteGTransactionsUseCase deleteGTransactionsUseCase,
      DeleteExpenseTransactionUseCase deleteExpenseTransactionUseCase,
      GetNeedToShowVideoBeforeShowPTransactionUseCase getNeedToShowVideoBeforeShowPTransactionUseCase) {
    return new ExpenseInfoViewModel(expenseId, getExpenseUseCase, getExpenseHistoryUseCase, getExpenseWithTransactionUseCase, getExpenseBalanceUseCase, deletePTransactionsUseCase, deleteGTransactionsUseCase, deleteExpenseTransactionUseCase, getNeedToShowVideoBeforeShowPTransactionUseCase);
  }
}

/*
 * Builds an ExpenseInfoVMFactory for one expense id through the Creator interface. Dagger supplies
 * the eight use-case providers through the @Inject constructor, and the caller supplies only
 * expenseId at create time. Each create call asks every provider for its use case and passes the
 * results, with the id, to the ExpenseInfoVMFactory constructor. Whether use cases are shared
 * between factories therefore depends on how each provider is scoped.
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

import javax.inject.Inject;
import javax.inject.Provider;

public final class ExpenseInfoVMFactory_AssistedFactory implements ExpenseInfoVMFactory.Creator {
  /**
   * Stored as providers rather than instances, so no use case is resolved until create runs.
   */
  private final Provider<GetExpenseUseCase> getExpenseUseCase;

  private final Provider<GetExpenseHistoryUseCase> getExpenseHistoryUseCase;

  private final Provider<GetExpenseWithTransactionUseCase> getExpenseWithTransactionUseCase;

  private final Provider<GetExpensesBalanceUseCase> getExpensesBalanceUseCase;

  private final Provider<DeletePTransactionsUseCase> deletePTransactionsUseCase;

  private final Provider<DeleteGTransactionsUseCase> deleteGTransactionsUseCase;

  private final Provider<DeleteExpenseTransactionUseCase> deleteExpenseTransactionUseCase;

  private final Provider<GetNeedToShowVideoBeforeShowPTransactionUseCase> getNeedToShowVideoBeforeShowPTransactionUseCase;

  /**
   * Argument order is fixed by this signature; the constructor only stores the providers and does
   * no null checks.
   */
  @Inject
  public ExpenseInfoVMFactory_AssistedFactory(Provider<GetExpenseUseCase> getExpenseUseCase,
      Provider<GetExpenseHistoryUseCase> getExpenseHistoryUseCase,
      Provider<GetExpenseWithTransactionUseCase> getExpenseWithTransactionUseCase,
      Provider<GetExpensesBalanceUseCase> getExpensesBalanceUseCase,
      Provider<DeletePTransactionsUseCase> deletePTransactionsUseCase,
      Provider<DeleteGTransactionsUseCase> deleteGTransactionsUseCase,
      Provider<DeleteExpenseTransactionUseCase> deleteExpenseTransactionUseCase,
      Provider<GetNeedToShowVideoBeforeShowPTransactionUseCase> getNeedToShowVideoBeforeShowPTransactionUseCase) {
    this.getExpenseUseCase = getExpenseUseCase;
    this.getExpenseHistoryUseCase = getExpenseHistoryUseCase;
    this.getExpenseWithTransactionUseCase = getExpenseWithTransactionUseCase;
    this.getExpensesBalanceUseCase = getExpensesBalanceUseCase;
    this.deletePTransactionsUseCase = deletePTransactionsUseCase;
    this.deleteGTransactionsUseCase = deleteGTransactionsUseCase;
    this.deleteExpenseTransactionUseCase = deleteExpenseTransactionUseCase;
    this.getNeedToShowVideoBeforeShowPTransactionUseCase = getNeedToShowVideoBeforeShowPTransactionUseCase;
  }

  @Override
  public ExpenseInfoVMFactory create(long expenseId) {
    // Calls get on every provider on each call, in the order the ExpenseInfoVMFactory constructor
    // expects; an exception from any provider propagates out of create and no factory is returned.
    // For example, create(42) gives a factory bound to expense 42 whose use cases were resolved
    // during that call.
    return new ExpenseInfoVMFactory(expenseId,
        getExpenseUseCase.get(),
        getExpenseHistoryUseCase.get(),
        getExpenseWithTransactionUseCase.get(),
        getExpensesBalanceUseCase.get(),
        deletePTransactionsUseCase.get(),
        deleteGTransactionsUseCase.get(),
        deleteExpenseTransactionUseCase.get(),
        getNeedToShowVideoBeforeShowPTransactionUseCase.get());
  }
}

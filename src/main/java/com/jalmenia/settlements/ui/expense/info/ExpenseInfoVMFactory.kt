/*
 * Supplies ExpenseInfoViewModel instances to the androidx ViewModelProvider for one expense id.
 * The factory receives the id and eight use cases for reading the expense, its history, its
 * transaction and balances, deleting transactions, and checking the video condition. It hands them
 * to the view model unchanged and in constructor order each time create runs, so a new view model
 * shares the same use case objects.
 */
package com.jalmenia.settlements.ui.expense.info

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalmenia.settlements.interactor.epxense.DeleteExpenseTransactionUseCase
import com.jalmenia.settlements.interactor.epxense.GetExpenseHistoryUseCase
import com.jalmenia.settlements.interactor.epxense.GetExpenseUseCase
import com.jalmenia.settlements.interactor.epxense.GetExpenseWithTransactionUseCase
import com.jalmenia.settlements.interactor.epxense.GetExpensesBalanceUseCase
import com.jalmenia.settlements.interactor.group.DeleteGTransactionsUseCase
import com.jalmenia.settlements.interactor.personal.transaction.DeletePTransactionsUseCase
import com.jalmenia.settlements.interactor.personal.transaction.GetNeedToShowVideoBeforeShowPTransactionUseCase

class ExpenseInfoVMFactory(
    private val expenseId: Long,
    private val getExpenseUseCase: GetExpenseUseCase,
    private val getExpenseHistoryUseCase: GetExpenseHistoryUseCase,
    private val getExpenseWithTransactionUseCase: GetExpenseWithTransactionUseCase,
    private val getExpensesBalanceUseCase: GetExpensesBalanceUseCase,
    private val deletePTransactionsUseCase: DeletePTransactionsUseCase,
    private val deleteGTransactionsUseCase: DeleteGTransactionsUseCase,
    private val deleteExpenseTransactionUseCase: DeleteExpenseTransactionUseCase,
    private val getNeedToShowVideoBeforeShowPTransactionUseCase: GetNeedToShowVideoBeforeShowPTransactionUseCase
) : ViewModelProvider.Factory {

    /**
     * The requested modelClass is ignored and an ExpenseInfoViewModel is always built, so callers
     * must ask for that class or one of its supertypes. The cast to T is not checked at runtime.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ExpenseInfoViewModel(
            expenseId,
            getExpenseUseCase,
            getExpenseHistoryUseCase,
            getExpenseWithTransactionUseCase,
            getExpensesBalanceUseCase,
            deletePTransactionsUseCase,
            deleteGTransactionsUseCase,
            deleteExpenseTransactionUseCase,
            getNeedToShowVideoBeforeShowPTransactionUseCase
        ) as T
    }

    /**
     * This interface separates the runtime expense id from the eight use cases, which its
     * implementation provides for the factory it returns.
     */
    interface Creator {
        fun create(expenseId: Long): ExpenseInfoVMFactory
    }
}

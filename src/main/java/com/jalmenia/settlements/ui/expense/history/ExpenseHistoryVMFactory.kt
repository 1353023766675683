/*
 * Supplies ExpenseHistoryViewModel instances to the androidx ViewModelProvider for a single
 * expense id. The id and six use cases are kept as constructor fields and passed, unchanged and in
 * order, to the view model each time create runs.
 */
package com.jalmenia.settlements.ui.expense.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalmenia.settlements.interactor.epxense.DeleteExpenseTransactionUseCase
import com.jalmenia.settlements.interactor.epxense.GetAllExpensesHistoryUseCase
import com.jalmenia.settlements.interactor.epxense.GetExpenseHistoryUseCase
import com.jalmenia.settlements.interactor.group.DeleteGTransactionsUseCase
import com.jalmenia.settlements.interactor.personal.transaction.DeletePTransactionsUseCase
import com.jalmenia.settlements.interactor.personal.transaction.GetNeedToShowVideoBeforeShowPTransactionUseCase

class ExpenseHistoryVMFactory(
    private val expenseId: Long,
    private val getAllExpensesHistoryUseCase: GetAllExpensesHistoryUseCase,
    private val getExpenseHistoryUseCase: GetExpenseHistoryUseCase,
    private val deletePTransactionsUseCase: DeletePTransactionsUseCase,
    private val deleteGTransactionsUseCase: DeleteGTransactionsUseCase,
    private val deleteExpenseTransactionUseCase: DeleteExpenseTransactionUseCase,
    private val getNeedToShowVideoBeforeShowPTransactionUseCase: GetNeedToShowVideoBeforeShowPTransactionUseCase
) : ViewModelProvider.Factory {

    /**
     * The modelClass argument is never read, so this factory only fits requests for
     * ExpenseHistoryViewModel or one of its supertypes, because the cast to T cannot be checked at
     * runtime.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return ExpenseHistoryViewModel(
            expenseId,
            getAllExpensesHistoryUseCase,
            getExpenseHistoryUseCase,
            deletePTransactionsUseCase,
            deleteGTransactionsUseCase,
            deleteExpenseTransactionUseCase,
            getNeedToShowVideoBeforeShowPTransactionUseCase
        ) as T
    }

    /**
     * Callers supply only the expense id, and the implementation of this interface provides the
     * six use cases for the factory.
     */
    interface Creator {
        fun create(expenseId: Long): ExpenseHistoryVMFactory
    }
}

/*
 * Builds CreateExpenseTransactionViewModel from four runtime values taken from the screen's
 * navigation arguments, plus three use cases that are supplied separately. The nested Creator
 * interface lets the dependency graph provide the use cases, while callers such as the fragment
 * pass only the runtime values. The fragment passes its expenseId argument as senderId.
 */
package com.jalmenia.settlements.ui.expense.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalmenia.settlements.interactor.epxense.GetExpenseTransactionUseCase
import com.jalmenia.settlements.interactor.epxense.GetExpensesUseCase
import com.jalmenia.settlements.interactor.personal.user.GetPMyselfUseCase

class CreateExpenseTransactionVMFactory(
    private val senderId: Long,
    private val transactionId: Long,
    private val isChanging: Boolean,
    private val amount: Double,
    private val getPMyselfUseCase: GetPMyselfUseCase,
    private val getExpensesUseCase: GetExpensesUseCase,
    private val getExpenseTransactionUseCase: GetExpenseTransactionUseCase
) : ViewModelProvider.Factory {

    /**
     * modelClass is ignored, and the result is an unchecked cast to T. Any requested class other
     * than CreateExpenseTransactionViewModel therefore fails with a ClassCastException where the
     * result is used.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return CreateExpenseTransactionViewModel(
            senderId,
            transactionId,
            isChanging,
            amount,
            getPMyselfUseCase,
            getExpensesUseCase,
            getExpenseTransactionUseCase
        ) as T
    }

    interface Creator {
        fun create(
            senderId: Long,
            transactionId: Long,
            isChanging: Boolean,
            amount: Double
        ): CreateExpenseTransactionVMFactory
    }
}

/*
 * Deletes one expense transaction through the view model's use case and, only when the result
 * reports success, fires the view model's transaction-cancelled event.
 */
package com.jalmenia.settlements.ui.expense

import com.jalmenia.settlements.arch.call
import com.jalmenia.settlements.interactor.onSuccess

private class DismissTransactionCoroutine (
    private val model: MyExpensesViewModel,
    private val transactionId: Long
) {

    suspend operator fun invoke() {
        with(model) {
            model.deleteExpenseTransactionUseCase.execute(transactionId).onFailureDefault()
        }.onSuccess {
            model._transactionCancelledEvent.call()
        }
    }

}

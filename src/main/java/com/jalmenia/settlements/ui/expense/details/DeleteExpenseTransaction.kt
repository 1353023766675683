/*
 * Deletes the model's transaction, routes failure to default handling, and navigates away on
 * non-null success.
 */
package com.jalmenia.settlements.ui.expense.details

import com.jalmenia.settlements.interactor.onSuccessNonNull

suspend fun ExpenseTransactionDetailsViewModel.deleteExpenseTransaction() {
    deleteExpenseTransactionUseCase.execute(transactionId)
        .onFailureDefault()
        .onSuccessNonNull { onDeleteNavigate() }
}

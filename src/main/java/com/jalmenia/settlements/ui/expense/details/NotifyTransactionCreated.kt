/*
 * Forwards a newly created transaction's id to the model's creation callback.
 */
package com.jalmenia.settlements.ui.expense.details

suspend fun ExpenseTransactionDetailsViewModel.notifyTransactionCreated(transactionId: Long) {
    onTransactionCreatedAction.invoke(transactionId)
}
